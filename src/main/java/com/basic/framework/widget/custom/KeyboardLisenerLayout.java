/*
 * Tracks whether the soft keyboard is showing by checking the window's visible frame after each
 * global layout pass. It treats the keyboard as shown when the screen height minus the visible
 * height reaches one third of the screen height. It calls the listener only when that shown or
 * hidden state changes. The layout listener is added when the view attaches and removed when it
 * detaches.
 */
package com.basic.framework.widget.custom;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.Util.ScreenUtil;

public class KeyboardLisenerLayout extends RelativeLayout {
    /**
     * Holds the last state that was reported, so repeated layouts with no change are ignored.
     */
    enum KeybordStatus {
        show,
        hide,
    }

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public IOnKeyboardListener keyboardListener;

    /**
     * Screen height minus visible frame height, recomputed on each layout; any screen area outside
     * the visible frame, such as a status bar, counts toward it even with no keyboard.
     */
    public int keyboardHeight = 0;
    /**
     * One third of the screen height; for example, a 1920 px screen gives 640 px.
     */
    public int keyboardThreshold = 0;

    public KeybordStatus keyboardStatus = KeybordStatus.hide;

    public KeyboardLisenerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keyboardThreshold = ScreenUtil.getScreenHeight(context) / 3;
    }

    public KeyboardLisenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyboardThreshold = ScreenUtil.getScreenHeight(context) / 3;
    }

    public KeyboardLisenerLayout(Context context) {
        super(context);
        keyboardThreshold = ScreenUtil.getScreenHeight(context) / 3;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                getWindowVisibleDisplayFrame(r);
                // Example: screen 1920 and visible frame top 60, bottom 1100 gives 1920 - 1040 =
                // 880, which reaches 640, so the keyboard counts as shown.
                keyboardHeight = ScreenUtil.getScreenHeight(getContext()) - (r.bottom - r.top);
                boolean isDisplay = keyboardHeight >= keyboardThreshold;
                if (isDisplay) {
                    // An early return when the state has not changed, so the listener fires only
                    // on a show or hide change and not on every layout.
                    if (keyboardStatus == KeybordStatus.show) {
                        return;
                    }
                } else {
                    if (keyboardStatus == KeybordStatus.hide) {
                        return;
                    }
                }
                if (isDisplay) {
                    keyboardStatus = KeybordStatus.show;
                } else {
                    keyboardStatus = KeybordStatus.hide;
                }

                LoggerUtils.logIfNotEmpty("KeyboardLisenerLayout", "is display=" + isDisplay + "  keyboardHeight:" + keyboardHeight);
                if (null != keyboardListener) {
                    keyboardListener.onKeyboardChanged(isDisplay, keyboardHeight);
                }

            }
        };
        // A new listener is created on each attach and replaces the field, so the detach below
        // removes the one from the latest attach.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); earlier versions only have
        // the older removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            // 老版本的使用该方法进行移除
            getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
    }

    public void setOnkeyboardListener(IOnKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }


    public interface IOnKeyboardListener {
        void onKeyboardChanged(boolean isShow, int height);
    }
}
