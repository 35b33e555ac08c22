/*
 * Walks the whole sign-in: the phone screen enables its send button only for an 11-digit number
 * and starts the code screen with the phone in the intent. The code screen formats the phone,
 * resends with a new nonce and a 60-second countdown, enables sign-in only for a full-length code,
 * stores the user with the phone and closes both screens. The code is read from the backend stub's
 * SMS store instead of being typed by hand.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LoginTest extends AccountTestBase {

    /** Phone, captcha, SMS nonce, code, token stored with the phone, both screens closed. */
    @Test
    public void signsInWithTheSmsCode() throws Exception {
        SendCodeAcitivity send = Robolectric.buildActivity(SendCodeAcitivity.class).setup().get();
        // Ten digits keep the send button disabled; the eleventh enables it.
        send.binding.phoneInput.getEditText().setText("1381234567");
        assertFalse(send.binding.sendSmsText.isEnabled());
        send.binding.phoneInput.getEditText().setText("13812345678");
        assertTrue(send.binding.sendSmsText.isEnabled());
        send.binding.sendSmsText.performClick();
        // The SMS request is answered on another thread, so the test waits for the next screen to
        // be started.
        await(() -> shadowOf(send).peekNextStartedActivity() != null);

        Intent intent = shadowOf(send).getNextStartedActivity();
        assertEquals("13812345678", intent.getStringExtra("phone"));
        LoginOrRegistActivity login = Robolectric.buildActivity(LoginOrRegistActivity.class, intent).setup().get();
        // The phone shown on the code screen is grouped 3-4-4.
        assertEquals("已发送至手机 138 1234 5678", login.binding.phoneText.getText().toString());

        // resend: a new nonce and the countdown, the control disabled until it ends
        String firstNonce = login.nonce;
        login.binding.resendText.performClick();
        await(() -> !firstNonce.equals(login.nonce));
        // Right after the new nonce arrives the countdown shows 59 seconds left.
        assertEquals("59S", login.binding.resendText.getText().toString());
        assertFalse(login.binding.resendText.isEnabled());
        // Advancing the looper's clock by 60 s lets every countdown tick run, so the button
        // returns to its resend label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", login.binding.resendText.getText().toString());
        assertTrue(login.binding.resendText.isEnabled());

        // The stub's SMS store maps each nonce to an array whose element 1 is the code; the latest
        // nonce is used because resending replaced the first.
        String code = server.sms.get(login.nonce)[1];
        // Dropping the first character leaves the code one short, which keeps the sign-in button
        // disabled.
        login.binding.codeInput.getEditText().setText(code.substring(1));
        assertFalse(login.binding.loginText.isEnabled());
        login.binding.codeInput.getEditText().setText(code);
        assertTrue(login.binding.loginText.isEnabled());
        login.binding.loginText.performClick();
        await(() -> UserManager.getUser() != null);

        UserEntity user = UserManager.getUser();
        assertEquals("13812345678", user.phone);
        // The stub's token map leads from the stored access token back to the signed-in phone.
        assertEquals("13812345678", server.tokens.get(user.access_token));
        assertTrue(login.isFinishing());
        // Signing in closes the code screen and the phone screen behind it.
        assertTrue(send.isFinishing());
    }
}
