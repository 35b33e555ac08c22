/*
 * Home screen with two pages, a HomeFragment and a MineFragment, in a ViewPager linked to a
 * TabLayout. onBinding builds the fixed fragment list and hands it to a FragmentPagerAdapter. It
 * then lets the TabLayout create one tab per page and gives each tab a custom icon view; open
 * starts the activity.
 */
package com.cytevan.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;

import com.basic.framework.base.BaseDataBindingFragment;
import com.cytevan.tool.module.home.HomeFragment;
import com.cytevan.tool.module.mine.MineFragment;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends CyteVanBaseActivity<com.cytevan.tool.databinding.ActivityMainBinding> {

    /**
     * Indexed by page position, so it needs at least one icon per fragment in fragmentList.
     */
    public int[] tabIcons = new int[]{
            R.drawable.icon_tab_tool,
            R.drawable.icon_tab_mine
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hideLayoutLoading();
    }

    @Override
    public void onBinding(com.cytevan.tool.databinding.ActivityMainBinding binding) {

        List<BaseDataBindingFragment> fragmentList = Arrays.asList(new HomeFragment(), new MineFragment());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        // This must run before the loop: setupWithViewPager creates the tabs from the adapter, and
        // without it getTabAt finds no tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // Inflated with a null parent because setCustomView attaches the view to the tab.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
            AppCompatImageView imageView = view.findViewById(R.id.image);
            imageView.setImageResource(tabIcons[i]);
            tab.setCustomView(view);
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
