/*
 * Holds the five reachable views of this layout in final fields: two ClearEditText inputs, the
 * dash icon, a ListView and the record text. The constructor stores each passed view once and
 * hands the binding component, root and observed-field count to ViewDataBinding. Callers receive
 * the views already typed, so no casting or lookup is needed where the screen uses them.
 */
package com.cytevan.tool.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityChargeToAnAccountBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.basic.framework.widget.edit.ClearEditText editText;
      @NonNull
    public final com.basic.framework.widget.edit.ClearEditText moneyEditText;
      @NonNull
    public final android.widget.ImageView dashIcon;
      @NonNull
    public final android.widget.ListView listView;
      @NonNull
    public final android.support.v7.widget.AppCompatTextView recordText;
    public ActivityChargeToAnAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, com.basic.framework.widget.edit.ClearEditText editText, com.basic.framework.widget.edit.ClearEditText moneyEditText, android.widget.ImageView dashIcon, android.widget.ListView listView, android.support.v7.widget.AppCompatTextView recordText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.moneyEditText = moneyEditText;
        this.dashIcon = dashIcon;
        this.listView = listView;
        this.recordText = recordText;
    }
}
