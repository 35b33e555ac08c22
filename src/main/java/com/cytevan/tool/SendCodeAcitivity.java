/*
 * Phone-number entry screen that starts SMS login. Typing in the phone field turns the send button
 * on or off by whether the text is a valid phone number. Tapping the button runs a captcha check,
 * and only a passed check sends the SMS request. The request's response nonce goes with the phone
 * number to LoginOrRegistActivity. The screen closes itself when an "onUserLogin" event reaches
 * onEvent.
 */
package com.cytevan.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.basic.framework.Util.PhoneNumberUtil;
import com.cytevan.tool.databinding.ActivityLoginAcitivityBinding;
import com.cytevan.tool.entity.BaseResult;
import com.cytevan.tool.entity.SmsEntity;
import com.cytevan.tool.http.HttpDataCallbackImp;
import com.cytevan.tool.util.CaptchaPromise;
import com.cytevan.tool.util.CyteVanTextUtil;
import com.selmenex.annotation.http.httpCallback.IResponse;

public class SendCodeAcitivity extends CyteVanBaseActivity<ActivityLoginAcitivityBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_acitivity);
    }

    /**
     * Only the "onUserLogin" tag has an effect; any other tag falls through the switch and is
     * ignored.
     */
    public void onEvent(String tag) {
        switch (tag) {
            case "onUserLogin"://登陆成功
                finish();
                break;
        }
    }

    @Override
    public void onBinding(final ActivityLoginAcitivityBinding v) {

        v.sendSmsText.setOnClickListener(clickedView -> {
            //获取验证码
            CaptchaPromise.validateCaptcha(SendCodeAcitivity.this, (challenge, validate, seccode) -> {
                // This runs inside the captcha callback, so no SMS request is made unless the
                // captcha passes. Of the callback's three results, only validate is sent.
                CyteVanToolApp.getApi().sms(v.phoneInput.getText(), validate, "YOUR_SMS_APP_ID", new HttpDataCallbackImp<BaseResult<SmsEntity>>(SendCodeAcitivity.this) {
                    @Override
                    public void onResponse(int code, IResponse<BaseResult<SmsEntity>> response) {
                        // The phone number is read again from the input when the response arrives,
                        // so an edit made while the request was in flight is what the next screen
                        // receives.
                        LoginOrRegistActivity.open(clickedView.getContext(), v.phoneInput.getText(), response.getObject().result.nonce);
                    }
                });
            });
        });

        v.agreementText.setText(CyteVanTextUtil.createAgreementText(v.agreementText));

        v.phoneInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the field's whole current text on every change, so the button stays
                // enabled only while that text is a valid phone number.
                v.sendSmsText.setEnabled(PhoneNumberUtil.isValidPhone(v.phoneInput.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SendCodeAcitivity.class);
        context.startActivity(intent);
    }
}
