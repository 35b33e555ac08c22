package com.cytevan.tool.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cytevan.tool.WebActivity;

/**
 * Texts shared by the sign-in screens.
 */
public class CyteVanTextUtil {

    public static final String AGREEMENT_URL = "https://cdn.example/static/helper/agreement.html";

    /**
     * "登录即代表您同意《用户协议》": the name of the agreement is a link opening it in WebActivity,
     * so the view is made to pass clicks to its links.
     */
    public static CharSequence createAgreementText(TextView view) {
        String name = "《用户协议》";
        SpannableString text = new SpannableString("登录即代表您同意" + name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(widget.getContext(), AGREEMENT_URL);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(Color.parseColor("#6D6DFF"));
            }
        }, text.length() - name.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
        return text;
    }
}
