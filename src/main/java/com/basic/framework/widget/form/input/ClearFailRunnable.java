/*
 * Clears the layout's failure message, then recomputes whether its title row shows.
 */
package com.basic.framework.widget.form.input;

public class ClearFailRunnable implements Runnable {
    public InputLayout layout;

    @Override
    public void run() {
        layout.failView.setText("");
        layout.updateTitleVisibility();
    }
}
