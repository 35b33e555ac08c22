/*
 * Holds typed references to four views of one layout, two LinearLayout containers and two text
 * views, each set once in the constructor and kept in a final public field.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * The first argument is cast to DataBindingComponent, so it must be one or null; i goes
     * unchanged to ViewDataBinding.
     */
    public FragmentMineBinding(Object o, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super((android.databinding.DataBindingComponent) o, view, i);
        this.llInfo = linearLayout;
        this.menuContainer = linearLayout2;
        this.tvLoginOut = appCompatTextView;
        this.tvPhone = appCompatTextView2;
    }
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final LinearLayout menuContainer;
    @NonNull
    public final AppCompatTextView tvLoginOut;
    @NonNull
    public final AppCompatTextView tvPhone;
}
