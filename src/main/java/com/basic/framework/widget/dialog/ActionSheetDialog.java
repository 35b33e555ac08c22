/*
 * Holds a Dialog and supplies click listeners that close it: CancelClickListener only dismisses
 * it, while ItemClickListener first reports its stored position to an OnSheetItemClickListener and
 * then dismisses. Both listeners reach the dialog through the static getDialog accessor, so the
 * dialog field must be set before any click arrives. SheetItemColor pairs each constant with a
 * colour string.
 */
package com.basic.framework.widget.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 底部弹出Dialog
 */
public class ActionSheetDialog {
    public Dialog dialog;

    public static Dialog getDialog(ActionSheetDialog actionSheet) {
        return actionSheet.dialog;
    }

    public enum SheetItemColor {
        /**
         * The name field holds a hex colour string, not a display name.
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

    public static class CancelClickListener implements View.OnClickListener {
        public ActionSheetDialog actionSheet;

        @Override
        public void onClick(View v) {
            ActionSheetDialog.getDialog(actionSheet).dismiss();
        }
    }

    public static class ItemClickListener implements View.OnClickListener {
        public ActionSheetDialog.OnSheetItemClickListener listener;
        public int position;
        public ActionSheetDialog actionSheet;

        @Override
        public void onClick(View v) {
            // The item callback runs before dismissal, so the dialog is still showing while the
            // listener handles the position.
            listener.onSheetItemClick(position);
            ActionSheetDialog.getDialog(actionSheet).dismiss();
        }
    }
}
