/*
 * Tests the app's first screen. MainActivity runs under CyteVanToolApp with an API object, shows
 * two tabs with icon custom views, and puts HomeFragment first and MineFragment second. The home
 * grid's tiles each start their tool's activity. Bookkeeping starts sign-in unless a user is
 * stored, in which case it starts the bookkeeping screen. The find, idle and tap helpers come from
 * ToolsTest.
 */
package com.cytevan.tool;

import static com.cytevan.tool.ToolsTest.find;
import static com.cytevan.tool.ToolsTest.idle;
import static com.cytevan.tool.ToolsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.module.home.HomeFragment;
import com.cytevan.tool.module.mine.MineFragment;
import com.cytevan.tool.module.tools.AnalogTelephoneActivity;
import com.cytevan.tool.module.tools.CalcActivity;
import com.cytevan.tool.module.tools.ChargeToAnAccountActivity;
import com.cytevan.tool.module.tools.MortgageCalculatorActivity;
import com.cytevan.tool.module.tools.RandPwdActivity;
import com.cytevan.tool.module.tools.SecondCalcActivity;
import com.cytevan.tool.module.tools.WordfigureActivity;
import com.cytevan.tool.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: CyteVanToolApp, then MainActivity with its two tabs and the home grid.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Idling after setup lets the fragments and the grid attach before anything is looked up.
     */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void appStartsOnTheHomeGridWithTwoIconTabs() {
        MainActivity main = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CyteVanToolApp);
        assertNotNull(CyteVanToolApp.getApi());
        assertEquals(2, main.binding.tabLayout.getTabCount());
        int[] icons = {R.drawable.icon_tab_tool, R.drawable.icon_tab_mine};
        for (int i = 0; i < 2; i++) {
            ImageView icon = main.binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image);
            // The shadow records which resource each icon drawable was created from, so the check
            // does not depend on bitmaps.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertNotNull(find(main.getWindow().getDecorView(), "房贷计算器"));
        // Selecting the second tab moves the view pager to page 1, and the looper must run before
        // the second fragment exists.
        main.binding.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof MineFragment);
    }

    @Test
    public void homeGridOpensEachToolAndAccountingOnlyWhenSignedIn() {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        // Parallel arrays: the tile with the title at index i must start the class at index i. The
        // last tile leads to sign-in because no user is stored yet.
        String[] titles = {"房贷计算器", "秒算器", "大写数字", "计算器", "随机密码", "模拟来电", "简单记账"};
        Class<?>[] tools = {MortgageCalculatorActivity.class, SecondCalcActivity.class, WordfigureActivity.class,
                CalcActivity.class, RandPwdActivity.class, AnalogTelephoneActivity.class, SendCodeAcitivity.class};
        for (int i = 0; i < titles.length; i++) {
            tap(root, titles[i]);
            // The title is the failure message, so a wrong entry names the tool.
            // getNextStartedActivity also removes the intent it returns, so each loop pass reads
            // only the one its tap started.
            assertEquals(titles[i], tools[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Even an empty UserEntity counts as signed in, so the same tile now opens the bookkeeping
        // screen.
        UserManager.saveUser(new UserEntity());
        tap(root, "简单记账");
        assertEquals(ChargeToAnAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
