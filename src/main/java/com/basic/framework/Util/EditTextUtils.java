package com.basic.framework.Util;

import android.widget.EditText;

/**
 * description : 输入框输入配置
 */

public class EditTextUtils {

    /**
     * With String.matches the whole text must fit: 1 to 4 digits, or 1 to 4 digits, a dot and up
     * to 2 decimals. "1234.5" matches; "12345" does not.
     */
    public static String decimalRegex = "^\\d{1,4}|^\\d{1,4}\\.\\d{0,2}";

    public static String getDecimalRegex(){
        return decimalRegex;
    }

    /**
     * When the whole text matches regex, appends "00" and moves the cursor to the end.
     */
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
}
