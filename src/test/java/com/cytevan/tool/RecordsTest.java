/*
 * Tests the bill list in RecordsActivity. Bills are written straight into the backend stub's
 * per-phone lists and read back through the app's requests. The tests cover the first load, a
 * pull-to-refresh built from raw touch events, an item opening its page in WebActivity, and a
 * reload when "onUserLogin" is posted on the default EventBus after sign-in.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.module.mine.RecordsActivity;
import com.cytevan.tool.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** The bills from API.bills in the pull-to-refresh list; refresh; reload on sign-in; an item opens its page. */
public class RecordsTest extends AccountTestBase {

    @Test
    public void listsRefreshesAndOpensABill() throws Exception {
        UserEntity user = signIn("13900000003");
        // The bill goes straight into the stub's store, so the screen's first load already finds
        // it.
        addBill(user, "打车", "23");
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        await(() -> records.adapter.getCount() == 1);
        assertFalse(records.binding.listView.isRefreshing());

        addBill(user, "电影", "60");
        pull(records.binding.listView);
        // After the pull, the list holds both bills, newest first, because addBill inserts at the
        // front.
        await(() -> records.adapter.getCount() == 2);
        assertEquals("电影", records.records.get(0).displayName);
        assertFalse(records.binding.listView.isRefreshing());

        // A fresh row is built for position 0 with a throwaway parent; its click starts
        // WebActivity with that record's external URL.
        View item = records.adapter.getView(0, null, new FrameLayout(records));
        item.performClick();
        Intent web = shadowOf(records).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(records.records.get(0).externalUrl, web.getStringExtra("url"));
    }

    @Test
    public void reloadsOnSignIn() throws Exception {
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        // Created without a user, the screen starts sign-in at once.
        assertEquals(SendCodeAcitivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        addBill(signIn("13900000004"), "早餐", "6");
        // The plain string event on the default EventBus tells the still-open screen that a user
        // signed in, so it loads that user's one bill.
        EventBus.getDefault().post("onUserLogin");
        await(() -> records.adapter.getCount() == 1);
    }

    /** A finger pulling the list down from its top. */
    public static void pull(View list) {
        // All events share one timestamp, so the gesture has no duration; only the distance pulled
        // matters.
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down near the top at y 10, moves down in 30 px steps through 27
        // positions from 20 to 800, and lifts at 800.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 800; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
    }

    public static void addBill(UserEntity user, String name, String amount) throws Exception {
        Map<String, String> bill = new HashMap<>();
        bill.put("displayName", name);
        bill.put("unpaidAmount", amount);
        // computeIfAbsent creates the phone's list on first use, and inserting at index 0 puts the
        // newest bill first.
        server.bills.computeIfAbsent(user.phone, k -> new java.util.ArrayList<>()).add(0, bill);
    }
}
