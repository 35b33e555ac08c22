/*
 * Hides the soft keyboard, and StatusBarFitHelp watches global layouts so that each change of the
 * visible frame's bottom resizes the watched view and, on a change of keyboard state, calls the
 * listener. The helper registers itself in its constructor, so creating it is all the wiring
 * needed, and the listener can be set afterwards.
 */
package com.basic.framework.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * description : 软键盘
 */
public class SoftkeyboardUtil {

    /**
     * 隐藏当前焦点所在的软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With no focused view, the decor view still supplies a window token to hide the
            // keyboard from.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 沉浸式状态栏下 adjustResize 不生效：监听可见区域，把 view 的高度调整为键盘之上的可见高度，
     * 并通知键盘的弹出和收起。
     */
    public static class StatusBarFitHelp implements ViewTreeObserver.OnGlobalLayoutListener {
        public View view;
        /**
         * These start at 0 and false: the first layout is always handled, and a first layout
         * without the keyboard fires no callback.
         */
        public int usableHeightPrevious;
        public boolean keyboardShown;
        public IOnkeybordListner listener;

        public StatusBarFitHelp(View view) {
            this.view = view;
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        public static StatusBarFitHelp create(View view) {
            return new StatusBarFitHelp(view);
        }

        public void setListener(IOnkeybordListner listener) {
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            // Bottom of the visible frame in window coordinates; the keyboard pushes it up.
            int usableHeight = r.bottom;
            // Layouts that leave the visible bottom where it was are ignored, which also keeps the
            // requestLayout below from looping.
            if (usableHeight == usableHeightPrevious) {
                return;
            }
            usableHeightPrevious = usableHeight;
            // Example: root height 1920 and visible bottom 1100 hide 820 px, more than 1920 / 4 =
            // 480, so the keyboard counts as shown, and a view whose top is at 75 on screen gets
            // height 1100 - 75 = 1025.
            int fullHeight = view.getRootView().getHeight();
            // More than a quarter of the window hidden counts as the keyboard.
            boolean shown = fullHeight - usableHeight > fullHeight / 4;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The view then ends where the keyboard starts.
                params.height = shown ? usableHeight - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
                view.requestLayout();
            }
            // The listener hears only changes of state, not every resize.
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (listener != null) {
                    if (shown) {
                        listener.onKeyboardShown();
                    } else {
                        listener.onKeyboardHidden();
                    }
                }
            }
        }

        public interface IOnkeybordListner {
            void onKeyboardShown();

            void onKeyboardHidden();
        }
    }
}
