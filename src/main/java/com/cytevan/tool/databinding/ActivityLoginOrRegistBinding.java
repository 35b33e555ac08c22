/*
 * Holds five views of this layout: the code InputLayout and the agreement, login, phone and resend
 * texts. Each is stored once in a final field by the constructor. The binding component, root and
 * observed-field count go up to ViewDataBinding. Screens using this binding reach these views
 * directly through the fields.
 */
package com.cytevan.tool.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityLoginOrRegistBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.basic.framework.widget.form.input.InputLayout codeInput;
      @NonNull
    public final android.support.v7.widget.AppCompatTextView agreementText;
      @NonNull
    public final android.support.v7.widget.AppCompatTextView loginText;
      @NonNull
    public final android.widget.TextView phoneText;
      @NonNull
    public final android.widget.TextView resendText;
    public ActivityLoginOrRegistBinding(Object _bindingComponent, View _root, int _localFieldCount, com.basic.framework.widget.form.input.InputLayout codeInput, android.support.v7.widget.AppCompatTextView agreementText, android.support.v7.widget.AppCompatTextView loginText, android.widget.TextView phoneText, android.widget.TextView resendText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.agreementText = agreementText;
        this.loginText = loginText;
        this.phoneText = phoneText;
        this.resendText = resendText;
    }
}
