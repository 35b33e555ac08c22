/*
 * Each edit is judged by building the whole text it would produce and testing that against MONEY.
 */
package com.basic.framework.widget.form.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：整数部分不以多余的 0 开头，最多一个小数点、两位小数；先输入 "." 时补成 "0."
 */
public class CashierInputFilter implements InputFilter {
    public static final Pattern MONEY = Pattern.compile("(0|[1-9]\\d*)(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        String result = dest.subSequence(0, dstart).toString() + input + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit exactly as typed.
        if (result.isEmpty() || MONEY.matcher(result).matches()) {
            return null;
        }
        // Example: typing "." into an empty field gives ".", which fails, but "0." matches, so
        // "0." is inserted; typing "4" after "1.23" fails both tests and is dropped.
        if (MONEY.matcher("0" + result).matches() && dstart == 0) {
            return "0" + input;
        }
        // A rejected insertion adds nothing; a rejected deletion keeps the text it would remove.
        return input.length() > 0 ? "" : dest.subSequence(dstart, dend);
    }
}
