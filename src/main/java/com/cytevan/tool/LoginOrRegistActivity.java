/*
 * Second step of phone login: shows where the SMS code went, accepts a six-digit code and
 * exchanges the phone, nonce and code for a token. The nonce comes in the intent from open and is
 * replaced by ResendSmsCallback after each resend. The login click reads the field when it fires,
 * so the newest nonce is sent. Resending passes a captcha first, and a one-second main-thread
 * Handler loop drives the resend countdown, which onDestroy cancels.
 */
package com.cytevan.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.TextView;

import com.cytevan.tool.util.CaptchaPromise;
import com.cytevan.tool.util.CyteVanTextUtil;

public class LoginOrRegistActivity extends CyteVanBaseActivity<com.cytevan.tool.databinding.ActivityLoginOrRegistBinding> {

    public String nonce;

    public LoginOrRegistActivity() {
        // The value 60 marks the idle state: startCountdown starts a loop only when the value is
        // exactly 60, and tickCountdown restores it when a run ends.
        countdownSeconds = 60;
        handler = new Handler(Looper.getMainLooper());
    }

    public Handler handler;
    public Runnable countdownTask;
    public int countdownSeconds;

    // Accessors used by the response callback classes
    public static String setNonce(LoginOrRegistActivity activity, String nonce) {
        activity.nonce = nonce;
        return nonce;
    }

    public static void startCountdown(LoginOrRegistActivity activity) {
        // A countdown already running (a second resend answered) goes on alone.
        if (activity.countdownSeconds == 60)
            activity.tickCountdown();
    }

    /**
     * Worked run: from 60, the first call shows 59S, disables the resend label and schedules
     * itself one second later. The call that reaches 0 replaces the text, resets the value to 60,
     * re-enables the label and schedules nothing.
     */
    public final void tickCountdown() {
        countdownSeconds--;
        binding.resendText.setText(countdownSeconds + "S");

        if (countdownSeconds <= 0) {
            binding.resendText.setText("\u91cd\u65b0\u53d1\u9001");
            countdownSeconds = 60;
        }

        binding.resendText.setEnabled(countdownSeconds == 60);

        // Countdown finished: stop until the code is sent again
        if (countdownSeconds == 60) {
            return;
        }

        // A fresh Runnable is stored on each tick so that onDestroy removes the one currently
        // pending.
        countdownTask = () -> {
            tickCountdown();
        };

        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_regist);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onBinding(com.cytevan.tool.databinding.ActivityLoginOrRegistBinding binding) {
        // The phone extra must be present because replaceAll is called on it. The regex turns
        // 12345678901 into 123 4567 8901 and leaves a string that does not match unchanged.
        String phone = getIntent().getStringExtra("phone");
        nonce = getIntent().getStringExtra("nonce");
        // Show the phone number in groups of 3-4-4 digits
        binding.phoneText.setText("\u5df2\u53d1\u9001\u81f3\u624b\u673a " + phone.replaceAll("(1\\w{2})(\\w{4})(\\w{4})", "$1 $2 $3"));

        TextView view = binding.agreementText;
        view.setText(CyteVanTextUtil.createAgreementText(view));

        // Sends the code with the grant values password and sms; LoginCallback receives the phone
        // so it can store it on the saved user.
        binding.loginText.setOnClickListener(v -> {
            CyteVanToolApp.getApi().accessToken(phone, nonce, binding.codeInput.getText(), "YOUR_OAUTH2_CLIENT_ID", "YOUR_OAUTH2_CLIENT_ID", "password", "sms", new LoginCallback(this, this, phone));
        });

        binding.resendText.setOnClickListener(v -> {
            // Only the captcha's validate value goes into the sms request; challenge and seccode
            // are not used here.
            CaptchaPromise.validateCaptcha(LoginOrRegistActivity.this, (challenge, validate, seccode) -> {
                CyteVanToolApp.getApi().sms(phone, validate, "YOUR_OAUTH2_CLIENT_ID", new ResendSmsCallback(this, this));
            });
        });

        binding.codeInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login stays disabled until the code has exactly six characters, checked again
                // after each edit.
                binding.loginText.setEnabled(binding.codeInput.getText().length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.codeInput.getEditText().setGravity(Gravity.CENTER);
    }


    public static void open(Context context, String phone, String nonce) {
        Intent intent = new Intent(context, LoginOrRegistActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("nonce", nonce);
        context.startActivity(intent);
    }
}
