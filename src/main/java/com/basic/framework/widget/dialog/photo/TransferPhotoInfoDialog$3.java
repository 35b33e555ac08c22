package com.basic.framework.widget.dialog.photo;

import android.view.View;

public class TransferPhotoInfoDialog$3 implements View.OnClickListener {
    public TransferPhotoInfoDialog dialog;

    @Override
    public void onClick(View v) {
        // Save leaves the dialog open. With no listener the click does nothing.
        if (TransferPhotoInfoDialog.getListener(dialog) != null) {
            TransferPhotoInfoDialog.getListener(dialog).onSave();
        }

    }
}
