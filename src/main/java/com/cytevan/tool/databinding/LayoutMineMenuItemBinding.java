/*
 * Holds typed references to an icon image, a title, a description and an arrow image in one
 * layout, each set once in the constructor as a final public field.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

/**
 * 我的界面菜单项
 */
public abstract class LayoutMineMenuItemBinding extends ViewDataBinding{

    /**
     * The first argument must be a DataBindingComponent or null because it is cast before it
     * reaches ViewDataBinding.
     */
    public LayoutMineMenuItemBinding(Object o, View view, int i, AppCompatImageView arrow, AppCompatTextView desc, AppCompatImageView icon, TextView title) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.arrow = arrow;
        this.desc  = desc;
        this.icon  = icon;
        this.title = title;
    }
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final AppCompatTextView  desc;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
}
