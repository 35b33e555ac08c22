/*
 * Shows progress_layout with a RotateImage spinner and cannot be closed by touching outside it.
 * show starts the rotation and dismiss stops it, so the animation runs only while the dialog is
 * up; create builds one with the dialog style.
 */
package com.basic.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.basic.framework.R;

public class BkProgressDialog extends Dialog {
    public RotateImage rotateImage;

    public BkProgressDialog(Context context, int theme) {
        super(context, theme);
        initPopwindow();
    }

    public static BkProgressDialog create(Context context) {
        return new BkProgressDialog(context, R.style.dialog);
    }

    private void initPopwindow(){
        this.setContentView(R.layout.progress_layout);
        rotateImage=(RotateImage) findViewById(R.id.rotate_bar);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        rotateImage.startRotate();}

    @Override
    public void dismiss() {
        super.dismiss();
        stopRotate();
    }

    /**
     * Looks the view up again if the field is null, so a stop request still reaches the spinner;
     * the spinner only sets its stopped flag and its loop ends on the next tick.
     */
    public void stopRotate(){
        if(rotateImage==null){
            rotateImage=(RotateImage) findViewById(R.id.rotate_bar);
        }
        rotateImage.stopRotate();
    }
}
