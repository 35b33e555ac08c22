/*
 * Handles a successful SMS resend: it shows a toast and stores the new nonce on the activity, so
 * the next login request sends it. It then starts the resend countdown, which begins only if none
 * is already running.
 */
package com.cytevan.tool;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.mvp.view.BaseView;
import com.cytevan.tool.entity.BaseResult;
import com.cytevan.tool.entity.SmsEntity;
import com.cytevan.tool.http.HttpDataCallbackImp;
import com.selmenex.annotation.http.httpCallback.IResponse;

public class ResendSmsCallback extends HttpDataCallbackImp<BaseResult<SmsEntity>>
{
	public final LoginOrRegistActivity activity;
	
	public ResendSmsCallback (LoginOrRegistActivity activity, BaseView view)
	{
		super(view);
		this.activity = activity;
	}
	
	@Override
	public void onResponse(int code, IResponse<BaseResult<SmsEntity>> response)
	{
		ToastUtil.show("\u53d1\u9001\u6210\u529f");
		LoginOrRegistActivity.setNonce(activity, response.getObject().result.nonce);
		LoginOrRegistActivity.startCountdown(activity);
	}
}
