/*
 * EditText that registers itself as its own focus listener and passes each focus change on to
 * every added listener, plus a switch that turns editing off.
 */
package com.basic.framework.widget.edit;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单输入框：可整体禁止编辑，焦点变化可由多个监听共同接收
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    public List<OnFocusChangeListener> focusChangeListeners = new ArrayList<>();

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A View keeps only one OnFocusChangeListener, so a later setOnFocusChangeListener call
        // would replace this dispatcher and the added listeners would stop being called.
        setOnFocusChangeListener(this);
    }

    public void addFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListeners.add(listener);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Listeners run in the order they were added; one added twice is called twice.
        for (OnFocusChangeListener listener : focusChangeListeners) {
            listener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * @param disable true 时不能获得焦点和输入，点击交给父布局（如菜单行）
     */
    public void setEditDisable(boolean disable) {
        setFocusable(!disable);
        setFocusableInTouchMode(!disable);
        setCursorVisible(!disable);
        setClickable(!disable);
        setLongClickable(!disable);
    }
}
