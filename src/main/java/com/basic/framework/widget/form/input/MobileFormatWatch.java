/*
 * Reformats a phone number as it is typed into groups of 3, 4 and 4 digits, with spaces at indexes
 * 3 and 8, and keeps the cursor next to the character just edited.
 */
package com.basic.framework.widget.form.input;

public class MobileFormatWatch extends AdatperTextWatcher {
    protected MobileFormatWatch() {
        super(null);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Spaces are kept only at indexes 3 and 8 and dropped elsewhere; a space is inserted
            // when the builder reaches length 4 or 9, so "13812345678" becomes "138 1234 5678".
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // Only differing text is written back, so the change triggered by setText reaches here
        // again, finds the text unchanged, and stops.
        if (!sb.toString().equals(s.toString())) {
            int index = start + 1;
            // If the edit lands on a space, typing skips past it while deleting moves before it.
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            editText.setText(sb.toString());
            editText.setSelection(Math.min(index, sb.length()));
        }
    }
}
