package com.basic.framework.widget.dialog.photo;

import android.view.View;

public class TransferPhotoInfoDialog$1 implements View.OnClickListener {
    public TransferPhotoInfoDialog dialog;

    @Override
    public void onClick(View v) {
        // Cancels first, then calls onCancel only if a listener is set.
        dialog.cancel();
        if (TransferPhotoInfoDialog.getListener(dialog) != null) {
            TransferPhotoInfoDialog.getListener(dialog).onCancel();
        }

    }
}
