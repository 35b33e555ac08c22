/*
 * Forwards each item click unchanged to the listener field, which must be set before a click
 * arrives.
 */
package com.basic.framework.widget.form.input;

import android.view.View;
import android.widget.AdapterView;

public class InputLayoutItemClickListener implements AdapterView.OnItemClickListener {
    public AdapterView.OnItemClickListener listener;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemClick(parent,view,position,id);
    }
}
