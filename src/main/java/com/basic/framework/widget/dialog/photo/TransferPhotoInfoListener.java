/*
 * Callbacks from TransferPhotoInfoDialog's save, confirm and cancel clicks; onCancel runs after
 * the dialog has been cancelled.
 */
package com.basic.framework.widget.dialog.photo;

public interface TransferPhotoInfoListener {
    void onSave();

    void onConfirm();

    void onCancel();
}
