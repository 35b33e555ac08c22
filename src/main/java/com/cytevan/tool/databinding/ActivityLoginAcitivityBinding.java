/*
 * Holds the phone InputLayout, the agreement text and the send-SMS text of this layout, which
 * SendCodeAcitivity wires up in onBinding. The constructor stores each view once and forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.cytevan.tool.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityLoginAcitivityBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.basic.framework.widget.form.input.InputLayout phoneInput;
      @NonNull
    public final android.support.v7.widget.AppCompatTextView agreementText;
      @NonNull
    public final android.support.v7.widget.AppCompatTextView sendSmsText;
    public ActivityLoginAcitivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.basic.framework.widget.form.input.InputLayout phoneInput, android.support.v7.widget.AppCompatTextView agreementText, android.support.v7.widget.AppCompatTextView sendSmsText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.agreementText = agreementText;
        this.sendSmsText = sendSmsText;
    }
}
