package com.basic.framework.widget.dialog.photo;

import android.view.View;

public class TransferPhotoInfoDialog$2 implements View.OnClickListener {
    public TransferPhotoInfoDialog dialog;

    @Override
    public void onClick(View v) {
        // Confirm leaves the dialog open. With no listener the click does nothing.
        if (TransferPhotoInfoDialog.getListener(dialog) != null) {
            TransferPhotoInfoDialog.getListener(dialog).onConfirm();
        }

    }
}
