/*
 * Parses each raw response into a BaseResult and treats any code other than 100000 as a failure,
 * returning true for it and false otherwise. On a failure it posts to the main thread and passes
 * the message to the callback's onFailure. Then, if the code is in the expired-login list, it
 * opens the code-sending screen from the current activity, and an exception from either step is
 * printed without stopping the other.
 */
package com.cytevan.tool.http;

import android.os.Handler;
import android.os.Looper;

import com.basic.framework.base.BasicApplication;
import com.cytevan.tool.SendCodeAcitivity;
import com.cytevan.tool.entity.BaseResult;
import com.google.gson.Gson;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;
import com.selmenex.annotation.http.intercept.IHttpIntercept;

public class HttpInterceptImp implements IHttpIntercept {

    public Gson gson = new Gson();
    /**
     * Codes that count as an expired login; only these lead to the code-sending screen.
     */
    public String[] loginExpiredCodes={
            "200001"
    };
    public Handler handler=new Handler(Looper.getMainLooper());

    @Override
    public boolean handlerIntercept(String message, final IRequestEntity iRequestEntity, final IHttpCallback iHttpCallback) {
        final BaseResult result = gson.fromJson(message, BaseResult.class);
        boolean isIntercept=!result.code.equals("100000");
        if (isIntercept) {
            handler.post(()->{
                try {
                    iHttpCallback.onFailure(iRequestEntity.code(), result.message);
                }catch (Exception e){e.printStackTrace();}
                handleTokenExpired(result);
            });
        }
        return isIntercept;
    }

    public final void handleTokenExpired(BaseResult result) {

        boolean isTokenExpired=false;
        // Stops at the first match: with this list, code 200001 sets the flag, while 100001 is
        // still reported as a failure but leaves it false.
        for (int i=0;i<loginExpiredCodes.length;i++){
            isTokenExpired=result.code.equals(loginExpiredCodes[i]);
            if(isTokenExpired){
                break;
            }
        }
        if(isTokenExpired){
            try {
                SendCodeAcitivity.start(BasicApplication.getInstance().currentActivity);
            }catch (Exception e){e.printStackTrace();}
        }
    }

}
