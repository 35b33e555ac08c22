/*
 * Tests the bookkeeping screen against the backend stub set up in AccountTestBase. A signed-in
 * user records a bill, which lands in the stub's per-phone bill list and reloads the screen's
 * list. A cooldown kept in Store under "time" refuses clicks for 60 seconds and is checked before
 * the empty-field checks, and without a user the screen starts sign-in.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.basic.framework.store.Store;
import com.cytevan.tool.module.tools.ChargeToAnAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The account book makes bills through API.billInfo and lists them through API.bills. */
public class AccountBookTest extends AccountTestBase {

    @Test
    public void recordsABillAndReloadsTheList() throws Exception {
        // Each test signs in with its own phone number, because the stub's bill lists live for the
        // whole class and are keyed by phone.
        signIn("13900000001");
        ChargeToAnAccountActivity book = Robolectric.buildActivity(ChargeToAnAccountActivity.class).setup().get();
        book.binding.moneyEditText.setText("12.5");
        book.binding.editText.setText("午餐");
        book.binding.recordText.performClick();
        // The HTTP answers arrive on other threads, so await keeps idling the main looper until
        // the reloaded list shows the one bill.
        await(() -> book.adapter.getCount() == 1);
        assertEquals("午餐", book.records.get(0).displayName);
        assertEquals("12.5", book.records.get(0).unpaidAmount);
        assertEquals(1, server.bills.get("13900000001").size());

        // the cooldown: a second bill at once is refused
        book.binding.recordText.performClick();
        // The bill just recorded started the 60 s cooldown, so an immediate second click is
        // refused with the full 60 seconds left.
        assertEquals("操作太频繁请 60s 再继续！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cooldownComesBeforeTheEmptyFieldChecks() {
        signIn("13900000002");
        ChargeToAnAccountActivity book = Robolectric.buildActivity(ChargeToAnAccountActivity.class).setup().get();
        // With the last record 45 s ago, 60 − 45 = 15 s remain, and that number appears in the
        // toast.
        Store.getInstance().putLongCommit("time", System.currentTimeMillis() - 45000);
        book.binding.recordText.performClick();
        assertEquals("操作太频繁请 15s 再继续！", ShadowToast.getTextOfLatestToast());

        // At 60 s the cooldown has passed, so the click reaches the field checks: the amount
        // first, then the purpose once an amount is filled in.
        Store.getInstance().putLongCommit("time", System.currentTimeMillis() - 60000);
        book.binding.recordText.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        book.binding.moneyEditText.setText("8");
        book.binding.recordText.performClick();
        assertEquals("请输入用途", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutUserItOpensSignIn() {
        ChargeToAnAccountActivity book = Robolectric.buildActivity(ChargeToAnAccountActivity.class).setup().get();
        // With no user signed in, creating the screen starts SendCodeAcitivity.
        assertEquals(SendCodeAcitivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }
}
