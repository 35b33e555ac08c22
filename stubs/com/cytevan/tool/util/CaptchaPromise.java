/*
 * Stand-in for the captcha service the sign-in screens check a person with before an SMS is sent
 * (a captcha SDK that cannot be had here): it passes every check at once, handing the callback a
 * challenge, a validate token (sent as imgCaptcha) and a seccode made on the device.
 */
package com.cytevan.tool.util;

import android.app.Activity;

import java.util.UUID;

public class CaptchaPromise {

    public interface CaptchaCallback {
        void onValidate(String challenge, String validate, String seccode);
    }

    public static void validateCaptcha(Activity activity, CaptchaCallback callback) {
        String challenge = UUID.randomUUID().toString();
        callback.onValidate(challenge, challenge.substring(0, 8), challenge.substring(24));
    }
}
