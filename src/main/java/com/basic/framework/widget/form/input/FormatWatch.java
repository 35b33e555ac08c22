/*
 * Reformats the field after every change by stripping its spaces and inserting new ones at group
 * boundaries. icCard and bankCard attach a watcher built with their group sizes, while mobile
 * attaches a MobileFormatWatch and returns a separate FormatWatch that is not attached to the
 * field.
 */
package com.basic.framework.widget.form.input;

import android.text.Editable;
import android.widget.EditText;

/**
 * 分组显示输入（手机号 3-4-4、身份证 6-8-4、银行卡每 4 位），{@link #getText()} 取去掉空格的值
 */
public class FormatWatch extends AdatperTextWatcher {
    /**
     * 各组的长度，最后一组重复使用
     */
    public int[] groups;

    public FormatWatch(EditText editText, int... groups) {
        super(editText);
        this.groups = groups;
    }

    public static FormatWatch mobile(EditText editText) {
        MobileFormatWatch watch = new MobileFormatWatch();
        watch.editText = editText;
        editText.addTextChangedListener(watch);
        return new FormatWatch(editText);
    }

    public static FormatWatch icCard(EditText editText) {
        return attach(new FormatWatch(editText, 6, 8, 4));
    }

    public static FormatWatch bankCard(EditText editText) {
        return attach(new FormatWatch(editText, 4));
    }

    private static FormatWatch attach(FormatWatch watch) {
        watch.editText.addTextChangedListener(watch);
        return watch;
    }

    public String getText() {
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void afterTextChanged(Editable s) {
        String raw = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        int group = 0, inGroup = 0;
        for (int i = 0; i < raw.length(); i++) {
            // Math.min keeps reusing the last size: with {4}, "1234567890123456" becomes "1234
            // 5678 9012 3456", and with {6, 8, 4}, "123456789012345678" becomes "123456 78901234
            // 5678".
            if (inGroup == groups[Math.min(group, groups.length - 1)]) {
                // A space is added only before another character, so the text never ends with one.
                sb.append(' ');
                group++;
                inGroup = 0;
            }
            sb.append(raw.charAt(i));
            inGroup++;
        }
        if (!sb.toString().equals(s.toString())) {
            // Replacing in place calls back here once more, and then the text already matches.
            s.replace(0, s.length(), sb);
        }
    }
}
