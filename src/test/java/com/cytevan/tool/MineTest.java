/*
 * Tests the mine tab in both states. Signed out, it shows a placeholder and no logout, and its
 * rows lead to sign-in, to the about page in WebActivity, and to a version row with no arrow.
 * Signed in, it shows the grouped phone, opens the records, and logs out only after the confirm
 * dialog's confirm button. openMineTab sets the main field that opened() later reads, so it must
 * run first.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cytevan.tool.databinding.FragmentMineBinding;
import com.cytevan.tool.module.mine.MineFragment;
import com.cytevan.tool.module.mine.RecordsActivity;
import com.cytevan.tool.util.UserManager;
import com.cytevan.tool.widget.CnsmartDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab. */
public class MineTest extends AccountTestBase {

    /**
     * Set by openMineTab; opened() reads started activities from it.
     */
    public MainActivity main;

    /**
     * The tab must be selected and the looper idled before the second fragment exists; index 1
     * relies on the fragments being listed in tab order.
     */
    public FragmentMineBinding openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return ((MineFragment) main.getSupportFragmentManager().getFragments().get(1)).binding;
    }

    /**
     * Returns the started class's short name, which begins with a dot because it is relative to
     * the package, plus the url extra when there is one. It also removes the intent it reads.
     */
    public String opened() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + (intent.hasExtra("url") ? " " + intent.getStringExtra("url") : "");
    }

    @Test
    public void signedOutRowsOpenSignIn() {
        FragmentMineBinding mine = openMineTab();
        // Signed out, the phone line shows the placeholder and the logout control is hidden.
        assertEquals("未登录", mine.tvPhone.getText().toString());
        assertEquals(View.GONE, mine.tvLoginOut.getVisibility());
        mine.llInfo.performClick();
        assertEquals(".SendCodeAcitivity", opened());
        mine.menuContainer.getChildAt(0).performClick();
        assertEquals(".SendCodeAcitivity", opened());
        mine.menuContainer.getChildAt(1).performClick();
        assertEquals(".WebActivity https://cdn.example/static/helper/about.html", opened());
        View version = mine.menuContainer.getChildAt(2);
        assertEquals("V 1.0", ((android.widget.TextView) version.findViewById(R.id.desc)).getText().toString());
        // The version row shows its text but hides its arrow, unlike the rows above it.
        assertEquals(View.GONE, version.findViewById(R.id.arrow).getVisibility());
    }

    @Test
    public void signedInShowsThePhoneAndLogsOut() {
        // Signing in before the tab is built lets the fragment read the user when it is created.
        signIn("13900000005");
        FragmentMineBinding mine = openMineTab();
        assertEquals("139 0000 0005", mine.tvPhone.getText().toString());
        mine.menuContainer.getChildAt(0).performClick();
        assertEquals(RecordsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        mine.tvLoginOut.performClick();
        CnsmartDialog dialog = (CnsmartDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", dialog.binding.contentText.getText().toString());
        // Cancelling the confirm dialog keeps the stored user.
        dialog.binding.cancelText.performClick();
        assertEquals("13900000005", UserManager.getUser().phone);

        mine.tvLoginOut.performClick();
        ((CnsmartDialog) ShadowDialog.getLatestDialog()).binding.confirmText.performClick();
        assertNull(UserManager.getUser());
        // Confirming clears the stored user and starts sign-in.
        assertEquals(".SendCodeAcitivity", opened());
    }
}
