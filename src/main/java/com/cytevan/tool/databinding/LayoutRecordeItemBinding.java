/*
 * Holds typed references to an image and three text views, date, money and title, each set once in
 * the constructor and exposed as a final public field.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class LayoutRecordeItemBinding extends ViewDataBinding{

    /**
     * The first argument is cast to DataBindingComponent, so it must be one or null; i goes
     * unchanged to ViewDataBinding.
     */
    public LayoutRecordeItemBinding(Object o, View view, int i, AppCompatImageView image, AppCompatTextView date, AppCompatTextView money, AppCompatTextView title) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.image = image;
        this.date = date;
        this.money = money;
        this.title = title;
    }
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView money;
    @NonNull
    public final AppCompatTextView title;
}
