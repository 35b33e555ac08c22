/*
 * Holds the dialog's title, content, cancel and confirm texts, a close image and a plain view
 * named temp as final fields. The subclass finds them and passes them in, and the constructor
 * forwards the component, root and observed-field count to ViewDataBinding before storing each
 * view.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

public abstract class DialogCnsmartDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView cancelText, confirmText, titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View tempView;


    /**
     * Parameter order differs from slot order, so the subclass matches each slot to its parameter
     * by name.
     */
    public DialogCnsmartDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cancelText,
                                         AppCompatImageView closeImage, AppCompatTextView confirmText,
                                         TextView contentText, AppCompatTextView titleText,
                                         View tempView) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.titleText = titleText;
        this.tempView = tempView;
    }

}
