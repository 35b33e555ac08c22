/*
 * Array adapter for an InputLayout's items that paints the list container white each time a row is
 * requested, then lets ArrayAdapter build the row. The layout field must be assigned before
 * getView runs, since its resources supply the colour.
 */
package com.basic.framework.widget.form.input;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.basic.framework.R;

public class InputLayoutAdapter   extends ArrayAdapter {
    public InputLayout layout;

    protected InputLayoutAdapter(Context context, int resource) {
        super(context, resource);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (parent != null) {
            parent.setBackgroundColor(layout.getResources().getColor(R.color.white));
        }
        return super.getView(position, convertView, parent);
    }
}
