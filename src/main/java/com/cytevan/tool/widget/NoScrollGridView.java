package com.cytevan.tool.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.basic.framework.widget.ClassifyGridView;

/**
 * A GridView that shows all its rows, for use inside a ScrollView: the framework's
 * ClassifyGridView does that measuring.
 */
public class NoScrollGridView extends ClassifyGridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
