/*
 * Holds direct, final references to the eight views of the mortgage calculator screen so callers
 * can reach them without lookups. A concrete subclass finds the views in the inflated tree and
 * passes them up through the constructor.
 */
package com.cytevan.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.basic.framework.widget.edit.ClearEditText;

public abstract class ActivityMortgageCalculatorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ClearEditText edtMoney;
    @NonNull
    public final LinearLayout limtLayout, resultLayout, wayLayout;
    @NonNull
    public final AppCompatTextView calculateText, limtText, resetText, wayText;


    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores each
     * view; the component arrives as Object and is cast, which a null value survives.
     */
    public ActivityMortgageCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText edtMoney, LinearLayout limtLayout,
                                                LinearLayout resultLayout, LinearLayout wayLayout,
                                                AppCompatTextView calculateText, AppCompatTextView limtText, AppCompatTextView resetText, AppCompatTextView wayText) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.edtMoney = edtMoney;
        this.limtLayout = limtLayout;
        this.resultLayout = resultLayout;
        this.wayLayout = wayLayout;
        this.calculateText = calculateText;
        this.limtText = limtText;
        this.resetText = resetText;
        this.wayText = wayText;
    }

}
