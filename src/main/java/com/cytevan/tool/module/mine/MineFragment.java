/*
 * Builds the profile tab. It has a header with the phone number or a login prompt, three menu rows
 * and a logout button. onLayoutBound inflates the fixed rows and wires the logout confirmation
 * dialog. lazyLoad refreshes the parts that depend on login: the header text, what a tap on the
 * header does and whether logout is visible. It does this from whatever UserManager returns at
 * that moment. Taps on rows check the login state again when they happen, so a row can send the
 * user to login even after the header was drawn as logged in.
 */
package com.cytevan.tool.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.basic.framework.Util.AppUtils;
import com.basic.framework.Util.PhoneNumberUtil;
import com.basic.framework.base.BaseDataBindingFragment;
import com.basic.framework.widget.custom.BaseLayout;
import com.cytevan.tool.R;
import com.cytevan.tool.SendCodeAcitivity;
import com.cytevan.tool.WebActivity;
import com.cytevan.tool.databinding.FragmentMineBinding;
import com.cytevan.tool.databinding.LayoutMineMenuItemBinding;
import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.util.UserManager;
import com.cytevan.tool.widget.CnsmartDialog;

import java.util.Arrays;
import java.util.List;

public class MineFragment extends BaseDataBindingFragment<FragmentMineBinding> {
    
    @Override
    public void loadData() {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        UserEntity user = UserManager.getUser();
        // Shows the formatted phone number when a user exists, otherwise the literal "未登录".
        binding.tvPhone.setText(user != null ? PhoneNumberUtil.format(user.phone) : "未登录");
        // Passing null when a user exists removes the login listener a previous call may have set,
        // so after login a tap on the header does nothing.
        binding.llInfo.setOnClickListener(user == null ? (view) -> SendCodeAcitivity.start(getActivity()) : null);
        binding.tvLoginOut.setVisibility(user != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLayoutBound(BaseLayout baseLayout, Bundle savedInstanceState, FragmentMineBinding binding) {
        setTitleText("我的");
        showLoading();

        // The false here does not hide the row; it only hides its arrow (see the loop below). The
        // row gets no click listener, so it is inert.
        Menu versionMenu = new Menu("版本信息", R.drawable.icon_info, false);
        List<Menu> menus = Arrays.asList(
            new Menu("消费记录", R.drawable.icon_records, (view) -> {
                // Checks the user when the row is tapped, so logging out through the dialog below
                // takes effect at once for this row.
                if (UserManager.getUser() == null) {
                    SendCodeAcitivity.start(getActivity());
                    return;
                }
                RecordsActivity.start(view.getContext());
            }),
            new Menu("关于我们", R.drawable.icon_help, view -> WebActivity.start(view.getContext(), "https://cdn.example/static/helper/about.html")),
            versionMenu
        );

        // Clears the container first so that running this method again does not stack a second
        // copy of every row.
        binding.menuContainer.removeAllViews();
        // Set after the list is built. This works because versionMenu is the same object held in
        // the list, so the loop below shows "V " followed by the app's version name.
        versionMenu.subtitle = "V " + AppUtils.getVersionName(getContext());
        for (Menu menu : menus) {
            // With a null parent, the item's root layout attributes are not applied, and addView
            // gives the row the container's default layout params.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_mine_menu_item, null);
            LayoutMineMenuItemBinding menuItemBinding = DataBindingUtil.bind(view);
            menuItemBinding.title.setText(menu.title);
            menuItemBinding.icon.setImageResource(menu.iconId);
            menuItemBinding.arrow.setVisibility(menu.visible ? View.VISIBLE : View.GONE);
            menuItemBinding.desc.setText(menu.subtitle);
            // Rows without a listener, such as the version row, are added but not made clickable.
            if (menu.onClickListener != null) {
                view.setOnClickListener(menu.onClickListener);
            }
            binding.menuContainer.addView(menuItemBinding.getRoot());
        }

        // "确认" clears the stored user and opens login. "取消" only closes the dialog. The header and
        // the logout button here change only when lazyLoad runs again.
        binding.tvLoginOut.setOnClickListener(view -> new CnsmartDialog(view.getContext(), new CnsmartDialog.CnsDialogClickListener("确认") {

            @Override
            public void onClick(View v) {
                UserManager.clearUser();
                SendCodeAcitivity.start(v.getContext());
            }
        }, new CnsmartDialog.CnsDialogClickListener("取消") {
            @Override
            public void onClick(View v) {

            }
        }, "提示", "是否退出登录？").show());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    /**
     * Row model for the menu. title and iconId fill the row, subtitle goes into desc (empty by
     * default), and visible controls only the arrow.
     */
    class Menu {
        public String title;
        public String subtitle = "";
        public int iconId;
        public View.OnClickListener onClickListener;
        public boolean visible = true;

        /**
         * Constructor for a tappable row; visible keeps its default of true, so the arrow is
         * shown.
         */
        public Menu(String title, int iconId, View.OnClickListener onClickListener) {
            this.title = title;
            this.iconId = iconId;
            this.onClickListener = onClickListener;
        }

        /**
         * Constructor for a row with no click action; the listener stays null, so the loop skips
         * setOnClickListener.
         */
        public Menu(String title, int iconId, boolean visible) {
            this.title = title;
            this.iconId = iconId;
            this.visible = visible;
        }
    }
}
