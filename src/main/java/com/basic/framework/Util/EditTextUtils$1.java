package com.basic.framework.Util;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Rejects edits that break the decimal pattern and debounces runnable. It runs only after 1000 ms
 * without another change.
 */
public final class EditTextUtils$1 implements TextWatcher {
    public String lastText;
    public Handler handler;
    public EditTextUtils.EditRunable runnable;
    public EditText editText;

    @Override
    public void afterTextChanged(Editable s) {
        //保留两位小数位的数字
        if (!s.toString().matches(EditTextUtils.getDecimalRegex()) && !"".equals(s.toString())){
            // setText fires this watcher again with the restored lastText.
            editText.setText(lastText);
            editText.setSelection(editText.getText().toString().length());
        }
        // onTextChanged has already removed the pending post, so only the latest one remains.
        handler.postDelayed(runnable,1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handler.removeCallbacks(runnable);
    }
}
