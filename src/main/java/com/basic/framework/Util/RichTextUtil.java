/*
 * Builds one styled text from a list of segment maps: each map's "string" value is appended in
 * order, and the style keys found in that map are applied as spans covering just that segment.
 * start tracks where the current segment begins, so spans never reach into neighbouring segments.
 */
package com.basic.framework.Util;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * 富文本工具类，可以对TextView的文本做修饰
 */
public class RichTextUtil {
    /**
     * 按列表中每一项的 string 及样式键拼接富文本，出错时返回 null
     */
    public static SpannableStringBuilder buildRichText(List<HashMap<String, Object>> aSpan) {
        final SpannableStringBuilder tmpStyledTxt = new SpannableStringBuilder("");
        // Offset of the current segment; e.g. segments "ab" then "cde" put the second one's spans
        // on 2 to 5.
        int start = 0;
        // aSpan.size() is outside the try, so a null list throws rather than returning null; an
        // empty list gives an empty builder.
        for (int i = 0; i < aSpan.size(); i++) {
            final HashMap<String, Object> item = aSpan.get(i);
            String str = "";
            try {
                str = (String) item.get("string");
                tmpStyledTxt.append(str);
                final int len = str.length();
                int tmpVal;
                if (item.containsKey("color")) {
                    // The value must be exactly an Integer here and a Float for relativesize; a
                    // Long or Double throws ClassCastException, which drops the whole result.
                    tmpVal = (Integer) item.get("color");
                    tmpStyledTxt.setSpan(new ForegroundColorSpan(tmpVal), start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.containsKey("size")) {
                    tmpVal = (Integer) item.get("size");
                    tmpStyledTxt.setSpan(new AbsoluteSizeSpan(tmpVal), start, start + len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.containsKey("relativesize")) {
                    float val = (Float)item.get("relativesize");
                    tmpStyledTxt.setSpan(new RelativeSizeSpan(val), start, start + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.containsKey("delete")) {
                    // delete and BOLD only need the key to be present; their values are ignored.
                    tmpStyledTxt.setSpan(new StrikethroughSpan(), start, start + len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if(item.containsKey("BOLD")){
                    tmpStyledTxt.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, start + len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.containsKey("click")) {
                    tmpStyledTxt.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The listener is looked up at click time, so a value that is not a
                            // View.OnClickListener leaves the span clickable but silent.
                            Object obj = item.get("click");
                            if (obj instanceof View.OnClickListener) {
                                ((View.OnClickListener) obj).onClick(widget);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, start, start + len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                // Any failure, such as a missing string value, discards the segments already
                // built.
                return null;
            }
            start += str.length();
        }
        return tmpStyledTxt;
    }
}
