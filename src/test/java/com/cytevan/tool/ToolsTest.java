/*
 * Drives each tool screen under Robolectric as a user would: it finds shown labels by their exact
 * text, clicks them, then checks the results, toasts and clipboard that appear. Every helper
 * action ends with idle(), which runs the main looper so posted work and popups settle before the
 * next lookup. The mortgage and password utilities are also called directly with fixed inputs. The
 * password history is checked again after its activity is destroyed and a new one is launched.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cytevan.tool.entity.MortgageEntity;
import com.cytevan.tool.module.tools.AnalogTelephoneActivity;
import com.cytevan.tool.module.tools.CalcActivity;
import com.cytevan.tool.module.tools.MortgageCalculatorActivity;
import com.cytevan.tool.module.tools.RandPwdActivity;
import com.cytevan.tool.module.tools.SecondCalcActivity;
import com.cytevan.tool.module.tools.WordfigureActivity;
import com.cytevan.tool.util.MortgageCalculateUtil;
import com.cytevan.tool.util.PasswordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The tools of the home grid, driven through their screens: taps on the labels, keys and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Advances the paused main looper's clock by one second and runs every task due in that span,
     * so delayed posts, toasts and popup windows take effect before the test looks at the screen.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T open(Class<T> cls) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and are shown; the idle afterwards flushes work those steps posted.
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown TextView with exactly this text. */
    static TextView find(View view, String text) {
        // Searches depth first, parent before children, and returns the first match; isShown()
        // requires the view and all its ancestors to be visible, so hidden copies of a label are
        // passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user does: its own click listener, its row's, or the list's item click. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " on screen", view);
        // Climbs from the label until a view has its own click listener or is a row of an
        // AdapterView; the label must sit under one of these, because the loop does not stop at
        // the top of the window.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // The row's position comes from the list, so the same call serves a grid key and a
            // list item.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        idle();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing has been copied yet, which lets a test tell no copy apart from
        // a copied empty text.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    static View popup() {
        // Idles first so the popup opened by the preceding click is shown; the latest popup is
        // then the one just opened.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void mortgageAsksForEachInputThenShowsTheScheduleAndResets() {
        MortgageCalculatorActivity activity = open(MortgageCalculatorActivity.class);
        View root = root(activity);
        // The taps made with incomplete input show the checks in order, each as a toast: amount
        // first, then term, then repayment method.
        tap(root, "计算");
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        activity.binding.edtMoney.setText("100");
        tap(root, "计算");
        assertEquals("请选择还款期限", ShadowToast.getTextOfLatestToast());
        // The term and method pickers open a popup window, so their choices are tapped inside
        // popup() rather than under the activity's root.
        activity.binding.limtLayout.performClick();
        tap(popup(), "10年");
        assertEquals("10年", text(activity.binding.limtText));
        tap(root, "计算");
        assertEquals("请选择还款方式", ShadowToast.getTextOfLatestToast());
        activity.binding.wayLayout.performClick();
        tap(popup(), "等额本息");
        tap(root, "计算");
        // The value is read from the row labelled '每月月供', whose parent holds a tv_value sibling;
        // 10557.74 is the level payment on 1,000,000 at 4.9% a year over 120 months, so an entry
        // of 100 stands for 1,000,000.
        assertEquals("10557.74元", text((TextView) ((View) find(root, "每月月供").getParent()).findViewById(R.id.tv_value)));

        // half a year is 6 months
        activity.binding.limtLayout.performClick();
        tap(popup(), "半年");
        activity.binding.wayLayout.performClick();
        tap(popup(), "等额本金");
        tap(root, "计算");
        // An equal-principal result shows '首月月供' in place of a single monthly figure, and its
        // schedule lists rows by month, down to '6月' for the half-year term.
        assertNotNull(find(root, "首月月供"));
        assertNotNull(find(root, "6月"));

        tap(root, "重置");
        // Concatenating the three texts makes one check that all of them are empty.
        assertEquals("", text(activity.binding.limtText) + text(activity.binding.wayText) + text(activity.binding.edtMoney));
        assertEquals(0, activity.binding.resultLayout.getChildCount());
    }

    /**
     * Returns the value of the first row with this title, or null when no row has it, so a missing
     * row fails the assertion instead of throwing.
     */
    static String value(List<MortgageEntity> rows, String title) {
        for (MortgageEntity row : rows) {
            if (row.title.equals(title)) return row.value;
        }
        return null;
    }

    @Test
    public void repaymentSchedulesOfOneMillionOverThirtyYearsAt4Point9() {
        ArrayList<MortgageEntity> principal = MortgageCalculateUtil.calculateEqualPrincipal(1000000, 360, 4.9);
        // 1,000,000 over 360 months at 4.9%: principal 2777.78 a month plus first-month interest
        // 1,000,000 × 0.049 / 12 = 4083.33 gives 6861.11; interest falls by 2777.78 × 0.049 / 12 =
        // 11.34 each month; total interest is 4083.33 × 361 / 2 = 737041.67.
        assertEquals("6861.11元", value(principal, "首月月供"));
        assertEquals("11.34元", value(principal, "每月递减"));
        assertEquals("737041.67元", value(principal, "支付利息"));
        assertEquals("1737041.67元", value(principal, "还款总额"));
        ArrayList<MortgageEntity> installment = MortgageCalculateUtil.calculateEqualInstallment(1000000, 360, 4.9);
        // The level payment rounds to 5307.27, but the total 1910616.19 is 360 times the unrounded
        // payment, not 360 × 5307.27 = 1910617.20; interest is that total less the principal.
        assertEquals("5307.27元", value(installment, "每月月供"));
        assertEquals("910616.19元", value(installment, "支付利息"));
        assertEquals("1910616.19元", value(installment, "还款总额"));
    }

    @Test
    public void secondsAndCapitalNumeralsShowAndCopyTheChosenValue() {
        SecondCalcActivity seconds = open(SecondCalcActivity.class);
        View root = root(seconds);
        tap(root, "复制");
        // Copying before any value is chosen puts nothing on the clipboard and shows no toast.
        assertNull(clip());
        assertNull(ShadowToast.getLatestToast());
        tap(root, "12h");
        // 12 hours × 3600 = 43200 seconds, and the tapped unit is marked selected.
        assertEquals("43200", text(seconds.calcBinding.resultText));
        assertTrue(find(root, "12h").isSelected());
        tap(root, "复制");
        assertEquals("43200", clip());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        WordfigureActivity words = open(WordfigureActivity.class);
        root = root(words);
        tap(root, "5");
        assertEquals("伍", text(words.wordBinding.resultText));
        // Tapping another entry replaces the result and clears the earlier selection.
        tap(root, "千");
        assertEquals("仟", text(words.wordBinding.resultText));
        assertFalse(find(root, "5").isSelected());
        tap(root, "复制");
        assertEquals("仟", clip());
    }

    /**
     * Each key is searched only within the keyboard grid, so a display showing the same text as a
     * key is never tapped by mistake.
     */
    static String keys(CalcActivity calc, String... keys) {
        for (String key : keys) {
            tap(calc.binding.keyboardsGrid, key);
        }
        return text(calc.binding.contentText);
    }

    @Test
    public void calculatorChainsAndHandlesPercentSignAndErrors() {
        CalcActivity calc = open(CalcActivity.class);
        assertEquals(R.drawable.smart_back, shadowOf(calc.layout.toolbar.getNavigationIcon()).getCreatedFromResId());
        assertEquals(20, calc.binding.keyboardsGrid.getChildCount());
        // Pressing an operator while one is pending evaluates it first: 2 + 3 shows 5 when x is
        // pressed, and 4 = then gives 5 × 4 = 20.
        assertEquals("5", keys(calc, "2", "+", "3", "x"));
        assertEquals("20", keys(calc, "4", "="));
        assertEquals("0", keys(calc, "AC"));
        // % divides the entry by 100 (50 becomes 0.5), and the result takes part in the next
        // operation: 0.5 + 1 = 1.5.
        assertEquals("0.5", keys(calc, "5", "0", "%"));
        assertEquals("1.5", keys(calc, "+", "1", "="));
        assertEquals("-7", keys(calc, "AC", "7", "+/-"));
        // +/- negates only the current entry: 5 + (−3) = 2.
        assertEquals("2", keys(calc, "AC", "5", "+", "3", "+/-", "="));
        // a second operator only replaces the first
        assertEquals("8", keys(calc, "AC", "6", "x", "+", "2", "="));
        // The quotient is cut to eight decimal places.
        assertEquals("0.33333333", keys(calc, "AC", "1", "/", "3", "="));
        assertEquals("ERROR", keys(calc, "AC", "1", "/", "0", "="));
        // After ERROR, further keys leave the error shown until AC clears it.
        assertEquals("ERROR", keys(calc, "5", "+"));
        assertEquals("0", keys(calc, "AC"));
        // a result of 10 integer digits is refused
        assertEquals("ERROR", keys(calc, "9", "9", "9", "9", "9", "9", "9", "9", "9", "x", "1", "0", "="));
    }

    @Test
    public void randomPasswordFollowsTheChoicesAndKeepsTwentyInItsHistory() {
        // Built through a controller so this activity can be paused, stopped and destroyed before
        // a second one is opened.
        ActivityController<RandPwdActivity> controller = Robolectric.buildActivity(RandPwdActivity.class).setup();
        idle();
        RandPwdActivity activity = controller.get();
        View root = root(activity);
        tap(root, "数字");
        tap(root, "大写字母");
        // Choosing character sets alone produces nothing; a password is generated only when a
        // length is tapped, here 16 with digits and capitals.
        assertEquals("", text(activity.pwdBinding.resultText));
        tap(root, "16");
        String password = text(activity.pwdBinding.resultText);
        assertTrue(password, password.matches("[0-9A-Z]{16}"));
        tap(root, "复制");
        assertEquals(password, clip());
        // Together with the first password, 26 are generated, more than the history holds.
        for (int i = 0; i < 25; i++) {
            tap(root, "8");
        }
        // The history keeps 20 entries, newest first.
        assertEquals(20, activity.pwdBinding.historyList.getAdapter().getCount());
        String newest = text(activity.pwdBinding.resultText);
        assertEquals(newest, activity.pwdBinding.historyList.getAdapter().getItem(0));
        // Removes the second laid-out row of the history list.
        activity.pwdBinding.historyList.getChildAt(1).findViewById(R.id.img_remove).performClick();
        assertEquals(19, activity.pwdBinding.historyList.getAdapter().getCount());
        // Destroying and reopening shows that the history, minus the removed entry, outlives the
        // activity and keeps its order.
        controller.pause().stop().destroy();

        RandPwdActivity again = open(RandPwdActivity.class);
        assertEquals(19, again.pwdBinding.historyList.getAdapter().getCount());
        assertEquals(newest, again.historyPwds.get(0));
    }

    @Test
    public void passwordsHoldEachChosenCharsetAtTheChosenLength() {
        for (int i = 0; i < 100; i++) {
            String password = PasswordUtils.generatePassword(3, true, true, true);
            // With length 3 and all three sets chosen, each set must still appear once; the
            // lookaheads check that over 100 random runs.
            assertTrue(password, password.matches("(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z]).{3}"));
        }
        assertTrue(PasswordUtils.generatePassword(50, false, false, true).matches("[a-z]{50}"));
        // Choosing no set yields an empty password rather than an error.
        assertEquals("", PasswordUtils.generatePassword(8, false, false, false));
    }

    @Test
    public void analogTelephoneOpensWithItsLayout() {
        assertNotNull(open(AnalogTelephoneActivity.class).findViewById(R.id.iv));
    }
}
