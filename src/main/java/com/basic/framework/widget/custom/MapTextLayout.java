/*
 * Shows a row with a key label, a value label, an optional next arrow and a divider line, inflated
 * from map_text_layout. The XML constructor reads the styleable attributes into fields first, then
 * initView applies them to the views. The code-only constructor calls initView with plain field
 * defaults: no arrow, left-aligned value, no weights and a hidden divider. The setters change the
 * views afterwards, one at a time.
 */
package com.basic.framework.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.basic.framework.R;

/**
 * MapTextLayout
 */
public class MapTextLayout extends LinearLayoutCompat {

    public AppCompatTextView keyTextView, valueTextView;
    public ImageView nextIcon;
    public String key;
    public boolean showNextIcon;
    /**
     * valueShowType equal to defaultShowType (0) aligns the value left; any other value aligns it
     * right.
     */
    public int valueShowType, defaultShowType = 0, secondShowType = 1;
    public LinearLayoutCompat rootLayout;
    /**
     * Only weights above zero are applied. From XML, oneWeight defaults to 0, which leaves the
     * key's layout weight as it is, and twoWeight defaults to 3.
     */
    public float oneWeight, twoWeight;
    public View dividerLine;
    public boolean showDividers;

    public MapTextLayout(Context context) {
        super(context);
        initView();
    }

    public void setShowDividers(boolean showDividers) {
        this.showDividers = showDividers;
        // INVISIBLE hides the line but keeps its space, so the row height stays the same either
        // way.
        if(!showDividers){
            dividerLine.setVisibility(INVISIBLE);
        }else{
            dividerLine.setVisibility(VISIBLE);

        }
    }

    /**
     * Reads the fields as they are when called, so any attributes must already be loaded; the XML
     * constructor therefore reads them before calling this.
     */
    public final void initView() {

       setBackgroundResource(R.drawable.bg_row);
        // inflate with this as the root returns this layout itself, so the cast to
        // LinearLayoutCompat holds.
        rootLayout = (LinearLayoutCompat) LayoutInflater.from(getContext()).inflate(R.layout.map_text_layout, this);

        keyTextView = (AppCompatTextView) rootLayout.findViewById(R.id.tv_key);
        valueTextView = (AppCompatTextView) rootLayout.findViewById(R.id.tv_value);
        nextIcon = (ImageView) rootLayout.findViewById(R.id.iv_next);
        dividerLine = rootLayout.findViewById(R.id.v_line);
        nextIcon.setVisibility(showNextIcon ? VISIBLE : GONE);
        keyTextView.setText(key);
        valueTextView.setGravity(valueShowType == defaultShowType ? Gravity.LEFT | Gravity.CENTER_VERTICAL :
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        if (oneWeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyTextView.getLayoutParams();
            layoutParams.weight = oneWeight;
            keyTextView.requestLayout();
        }

        if (twoWeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) valueTextView.getLayoutParams();
            layoutParams.weight = twoWeight;
            valueTextView.requestLayout();
        }

        setShowDividers(showDividers);


    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return valueTextView.getText().toString();
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Updates both the stored key and the label, so getKey matches the text.
     */
    public void setKey(String key) {
        this.key = key;
        keyTextView.setText(key);
    }

    public void setValue(String value) {
        valueTextView.setText(value);

    }

    public void setValueColor(@ColorRes int resId) {
        valueTextView.setTextColor(getResources().getColor(resId));

    }

    /**
     * Only the label changes; the key field, and so getKey, keeps its previous value.
     */
    public void setKey(StringBuilder key) {
        keyTextView.setText(key);
    }

    public void setValue(SpannableString value) {
        valueTextView.setText(value);
    }

    public void setValue(StringBuilder value) {
        valueTextView.setText(value);
    }


    public MapTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView, and the TypedArray is recycled once all values are
        // copied into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.map_text_layout, 0, 0);
        key = typedArray.getString(R.styleable.map_text_layout_key);
        valueShowType = typedArray.getInt(R.styleable.map_text_layout_valueShowType, defaultShowType);
        showNextIcon = typedArray.getBoolean(R.styleable.map_text_layout_showNextIcon, false);
        oneWeight = typedArray.getFloat(R.styleable.map_text_layout_one_weight, 0.f);
        twoWeight = typedArray.getFloat(R.styleable.map_text_layout_two_weight, 3.f);
        showDividers = typedArray.getBoolean(R.styleable.map_text_layout_show_dividers, true);
        typedArray.recycle();

        initView();

    }


}
