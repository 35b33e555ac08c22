/*
 * Holds typed references to the seven id-bearing views of the password dialog layout, so callers
 * reach them without findViewById. LayoutDigtalPasswordDialogBindingImpl supplies the views from
 * the inflated hierarchy.
 */
package com.basic.framework.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.basic.framework.widget.ClassifyGridView;

public abstract class LayoutDigtalPasswordDialogBinding extends ViewDataBinding {

    @NonNull
    public final GridView girdInput;


    @NonNull
    public final ClassifyGridView girdPasword;


    @NonNull
    public final AppCompatImageView ivClose;


    @NonNull
    public final AppCompatImageView ivLogo;


    @NonNull
    public final AppCompatTextView tvForgot;


    @NonNull
    public final TextView tvLetterTitle;


    @NonNull
    public final AppCompatTextView tvTitle;


    /**
     * Argument order is fixed. The Impl passes views cast from its bindings array in exactly this
     * order, so reordering these parameters assigns the wrong views or breaks the casts there.
     */
    public LayoutDigtalPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView girdInput
        , ClassifyGridView girdPasword
        , AppCompatImageView ivClose
        , AppCompatImageView ivLogo
        , AppCompatTextView tvForgot
        , TextView tvLetterTitle
        , AppCompatTextView tvTitle
    ) {
        // Passes the component, the root and the observed-field count to ViewDataBinding. The
        // fields below are final and set only here.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.girdInput = girdInput;
        this.girdPasword = girdPasword;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvForgot = tvForgot;
        this.tvLetterTitle = tvLetterTitle;
        this.tvTitle = tvTitle;
    }

}
