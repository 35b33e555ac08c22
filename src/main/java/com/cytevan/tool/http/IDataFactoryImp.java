/*
 * Backs the request layer: one Gson parses objects and lists, and a single HttpInterceptImp serves
 * as the interceptor. Every parameter map gains clientType, the Authorization header comes from
 * the stored user, and relative URLs get the API base prefix before every URL passes through
 * IPConfig.toServer.
 */
package com.cytevan.tool.http;

import com.basic.framework.Util.LoggerUtils;
import com.cytevan.tool.constant.IPConfig;
import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.util.UserManager;
import com.google.gson.Gson;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.intercept.IHttpIntercept;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IDataFactoryImp implements IDataFactory {

    public final Gson gson;
    /**
     * Built once in the constructor; getIntercept returns this list itself, not a copy.
     */
    public final List<IHttpIntercept> intercepts;

    public IDataFactoryImp() {
        gson = new Gson();
        intercepts = new ArrayList<>();
        intercepts.add(new HttpInterceptImp());
    }

    @Override
    public Map<String, String> siginParams(Map<String, String> params, IRequestEntity requestEntity) {
        // Adds to and returns the caller's own map, so clientType overwrites any value already
        // under that key.
        params.put("clientType", "ANDROID");
        LoggerUtils.logWithThread("siginParams",params.toString());
        return params;
    }

    @Override
    public <T> T createObject(String message, Type type) {
        return gson.fromJson(message, type);
    }

    @Override
    public List<IHttpIntercept> getIntercept() {
        return intercepts;
    }

    @Override
    public <T> List<T> createList(String message, Type type) {
        List<T> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(message);
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject gives null for a non-object element, such as 5 in [{...},5]; the
                // toString call then throws, and the catch turns that into an
                // IllegalArgumentException for the whole list.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                T entity = createObject(jsonObject.toString(), type);
                list.add(entity);
            }
        } catch (Exception e) {
            // A malformed array or element fails the request, as createObject does.
            throw new IllegalArgumentException(e);
        }
        return list;
    }

    @Override
    public String getRequestUrl(IRequestEntity requestEntity) {
        // For example gr-helper/bills is appended to the API base, while an https URL matches the
        // http prefix and is used as is; both then pass through IPConfig.toServer.
        if (requestEntity.url().startsWith("http") || requestEntity.url().startsWith("https")) {
            return IPConfig.toServer(requestEntity.url());
        }

        return IPConfig.toServer("https://api.example/api/" + requestEntity.url());
    }

    @Override
    public Map<String, String> createHead(IRequestEntity requestEntity) {
        Map<String, String> header = new HashMap<>();

        UserEntity user = UserManager.getUser();
        // With no stored user no Authorization header is sent; otherwise a token type of Bearer
        // and token abc give Bearer abc.
        if (user != null) {
            header.put("Authorization", user.token_type + " " + user.access_token);
        }
        return header;
    }

}
