/*
 * Holds typed references to a removal image and a text view, each set once in the constructor as a
 * final field; the first argument is cast to DataBindingComponent and must be one or null.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutPwdHistoryBinding extends ViewDataBinding{

    public LayoutPwdHistoryBinding(Object o, View view, int i, ImageView removeImage, TextView text) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.removeImage = removeImage;
        this.text = text;
    }
    @NonNull
    public final ImageView removeImage;
    @NonNull
    public final TextView text;
}
