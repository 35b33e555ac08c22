/*
 * Checks how refused answers from the backend stub reach the screens. A wrong sign-in code shows
 * the server's message and changes nothing else. An unknown token shows a sign-in-expired toast,
 * starts SendCodeAcitivity and stops the list's refresh.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.module.mine.RecordsActivity;
import com.cytevan.tool.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Answers whose code is not 100000 reach onFailure with their message; 200001 opens sign-in. */
public class HttpInterceptTest extends AccountTestBase {

    @Test
    public void refusedAnswerReachesOnFailureWithItsMessage() throws Exception {
        // The stub never issued the nonce "unknown", so whatever code is typed for it is refused.
        Intent intent = new Intent().putExtra("phone", "13812345678").putExtra("nonce", "unknown");
        LoginOrRegistActivity login = Robolectric.buildActivity(LoginOrRegistActivity.class, intent).setup().get();
        login.binding.codeInput.getEditText().setText("123456");
        login.binding.loginText.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code no user is stored, the screen stays open and nothing else is
        // started.
        assertNull(UserManager.getUser());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownTokenOpensSignIn() throws Exception {
        UserEntity user = new UserEntity();
        user.token_type = "Bearer";
        user.access_token = "expired";
        // The token "expired" was never issued by the stub, so the first list request made on
        // creation is refused.
        UserManager.saveUser(user);
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the start of the sign-in screen are awaited separately, because the
        // activity may start after the toast appears.
        await(() -> shadowOf(records).peekNextStartedActivity() != null);
        assertEquals(SendCodeAcitivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        // The list's refresh indicator is stopped even though the request failed.
        assertFalse(records.binding.listView.isRefreshing());
    }
}
