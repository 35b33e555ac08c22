/*
 * Base watcher whose callbacks do nothing and which keeps its EditText in a public field;
 * FormatWatch overrides only afterTextChanged and reads editText in getText.
 */
package com.basic.framework.widget.form.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 空实现的 TextWatcher，持有它所监听的输入框；子类只重写需要的方法
 */
public class AdatperTextWatcher implements TextWatcher {
    public EditText editText;

    public AdatperTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
