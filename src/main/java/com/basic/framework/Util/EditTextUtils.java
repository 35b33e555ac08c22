/*
 * Limits an EditText to numbers with at most four integer digits and two decimal places:
 * DecimalTextWatcher undoes any edit whose result breaks decimalRegex, and after each edit it
 * schedules EditRunable one second later, cancelling the pending run whenever the text changes
 * again. Its handler, runnable and editText fields must be set before the watcher is attached.
 */
package com.basic.framework.Util;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * description : 输入框输入配置
 */

public class EditTextUtils {

    /**
     * With String.matches the whole text must match, so "1234.56" and "12." pass while "12345" and
     * "1.234" fail.
     */
    public static String decimalRegex = "^\\d{1,4}|^\\d{1,4}\\.\\d{0,2}";

    public static String getDecimalRegex(){
        return decimalRegex;
    }

    static class EditRunable implements Runnable{
        public EditText editText;
        public String regex;

        @Override
        public void run() {
            if(editText == null) return;
            String string = editText.getText().toString();
            if(string.matches(regex)){
                editText.setText(string+"00");
                editText.setSelection(editText.getText().toString().length());
            }

        }
    }

    public static final class DecimalTextWatcher implements TextWatcher {
        public String lastText;
        public Handler handler;
        public EditTextUtils.EditRunable runnable;
        public EditText editText;

        @Override
        public void afterTextChanged(Editable s) {
            //保留两位小数位的数字
            if (!s.toString().matches(EditTextUtils.getDecimalRegex()) && !"".equals(s.toString())){
                // lastText came from beforeTextChanged, so the invalid edit is reverted; empty
                // text is let through so the field can be cleared.
                editText.setText(lastText);
                editText.setSelection(editText.getText().toString().length());
            }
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
}
