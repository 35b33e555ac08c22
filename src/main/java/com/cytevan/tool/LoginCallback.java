/*
 * Handles a successful token response for the login screen. It takes the user from the result and
 * fills in the phone number the request was made with. It then saves the user, posts the
 * "onUserLogin" event on the default EventBus and leaves the screen through onBackPressed.
 */
package com.cytevan.tool;

import com.basic.framework.mvp.view.BaseView;
import com.cytevan.tool.entity.BaseResult;
import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.http.HttpDataCallbackImp;
import com.cytevan.tool.util.UserManager;
import com.selmenex.annotation.http.httpCallback.IResponse;

import de.greenrobot.event.EventBus;

public class LoginCallback extends HttpDataCallbackImp<BaseResult<UserEntity>>
{
	public final LoginOrRegistActivity activity;
	public final String phone;
	
	public LoginCallback (LoginOrRegistActivity activity, BaseView view, String phone)
	{
		super(view);
		this.activity = activity;
		this.phone = phone;
	}
	
	@Override
	public void onResponse(int code, IResponse<BaseResult<UserEntity>> response)
	{
		UserEntity user = response.getObject().result;
		user.phone = phone;
		UserManager.saveUser(user);
		EventBus.getDefault().post("onUserLogin");
		activity.onBackPressed();
	}
}
