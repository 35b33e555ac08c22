/*
 * Wires the code-login layout to its binding. The static table assigns each view id a slot in the
 * array mapBindings fills, with the root ScrollView in slot 0. The constructor casts those slots
 * into the parent's typed fields. No variables or observed fields exist, so mDirtyFlags only
 * records a pending rebind, and executeBindings clears it.
 */
package com.cytevan.tool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLoginOrRegistBindingImpl extends ActivityLoginOrRegistBinding  {
    
    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cytevan.tool.R.id.tv_phone, 1);
        sViewsWithIds.put(com.cytevan.tool.R.id.imp_code, 2);
        sViewsWithIds.put(com.cytevan.tool.R.id.tv_resend, 3);
        sViewsWithIds.put(com.cytevan.tool.R.id.tv_login, 4);
        // The super call reads the slots as codeInput 2, agreementText 5, loginText 4, phoneText 1
        // and resendText 3; changing an id's slot here means changing that index there too.
        sViewsWithIds.put(com.cytevan.tool.R.id.tv_agreement, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ScrollView rootScrollView;
        
    public ActivityLoginOrRegistBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLoginOrRegistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.basic.framework.widget.form.input.InputLayout) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag links the root view
        // to this binding.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout, since no variables give finer
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field ever reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under one lock, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
