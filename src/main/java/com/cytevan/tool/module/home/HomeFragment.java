/*
 * Shows the home screen's grid of tools. Each tool is a ToolEntity holding a title, an icon, the
 * activity to open and an optional login flag. The adapter draws each cell from the entity at that
 * position. The click listener reads the same list by position and either starts the tool's
 * activity or, for a flagged tool with no logged-in user, opens the login screen. A delayed post
 * then scrolls the page back to the top.
 */
package com.cytevan.tool.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.basic.framework.adapter.BaseBindingAdapter;
import com.basic.framework.base.BaseDataBindingFragment;
import com.basic.framework.widget.custom.BaseLayout;
import com.cytevan.tool.R;
import com.cytevan.tool.SendCodeAcitivity;
import com.cytevan.tool.databinding.FragmentHomeBinding;
import com.cytevan.tool.databinding.LayoutToolItemBinding;
import com.cytevan.tool.entity.ToolEntity;
import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.module.tools.CalcActivity;
import com.cytevan.tool.module.tools.ChargeToAnAccountActivity;
import com.cytevan.tool.module.tools.MortgageCalculatorActivity;
import com.cytevan.tool.module.tools.RandPwdActivity;
import com.cytevan.tool.module.tools.SecondCalcActivity;
import com.cytevan.tool.module.tools.WordfigureActivity;
import com.cytevan.tool.util.UserManager;

import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseDataBindingFragment<FragmentHomeBinding> {
    /**
     * Runs the delayed scroll posted in onLayoutBound. The no-argument constructor ties it to the
     * looper of the thread that builds the fragment.
     */
    public Handler handler = new Handler();

    /**
     * Left empty because the tool list is fixed and is built in onLayoutBound rather than loaded.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onLayoutBound(BaseLayout baseLayout, Bundle savedInstanceState, FragmentHomeBinding binding) {
        // Grid positions index straight into this list, so its order is the on-screen order.
        List<ToolEntity> tools = Arrays.asList(
                new ToolEntity("房贷计算器", R.drawable.icon_mortgage_calculator, MortgageCalculatorActivity.class),
                new ToolEntity("秒算器", R.drawable.icon_calculator, SecondCalcActivity.class),
                new ToolEntity("大写数字", R.drawable.icon_upper_case_number, WordfigureActivity.class),
                new ToolEntity("计算器", R.drawable.icon_calculator_1, CalcActivity.class),
                new ToolEntity("随机密码", R.drawable.icon_random_password, RandPwdActivity.class),
                new ToolEntity("模拟来电", R.drawable.icon_analog_telephone, com.cytevan.tool.module.tools.AnalogTelephoneActivity.class),
                new ToolEntity("简单记账", R.drawable.icon_marshalling, ChargeToAnAccountActivity.class, true)
        );

        // The adapter draws only the title and the icon. The target class and the login flag
        // matter only to the click listener below.
        binding.gridView.setAdapter(new BaseBindingAdapter<ToolEntity, LayoutToolItemBinding>(tools, getContext(), R.layout.layout_tool_item) {
            @Override
            public void bindItem(LayoutToolItemBinding b, int position, ToolEntity item) {
                b.title.setText(item.title);
                b.icon.setImageResource(item.iconId);
            }
        });

        // Reads the user at tap time, not at bind time, so a login made elsewhere counts on the
        // next tap without rebinding the grid.
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            ToolEntity tool = tools.get(position);
            Class<?> cls = tool.aClass;
            UserEntity user = UserManager.getUser();

            // For a tool whose login flag is set, the return stops the tool's own activity from
            // starting on top of the login screen.
            if (tool.checkLogin && user == null) {
                SendCodeAcitivity.start(getActivity());
                return;
            }

            // A tool with no target class does nothing when tapped.
            if (cls != null) {
                Intent intent = new Intent(view.getContext(), cls);
                view.getContext().startActivity(intent);
            }
        });

        // Waits 100 ms instead of scrolling at once, so the scroll runs after the adapter set
        // above. The posted lambda keeps a reference to binding until it runs.
        handler.postDelayed(() -> binding.scrollView.scrollTo(0, 0), 100);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

}
