package com.basic.framework.widget.dialog;

import android.app.Dialog;

/**
 * 底部弹出Dialog
 */
public class ActionSheetDialog {
    public Dialog dialog;

    /**
     * Static accessor that lets the separate click listener classes reach the dialog so they can
     * dismiss it.
     */
    public static Dialog getDialog(ActionSheetDialog actionSheet) {
        return actionSheet.dialog;
    }

    public enum SheetItemColor {
        /**
         * Each constant's name field holds its hex RGB color string.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        /**
         * 颜色名
         */
        public String name;

        SheetItemColor(String name) {
            this.name = name;
        }
    }

    /**
     * 底部弹出框条目组件
     */
    public class SheetItem {
    }

    public interface OnSheetItemClickListener{
        void onSheetItemClick(int which);
    }
}
