/*
 * A dialog sized to 90% of the screen width and placed at the bottom, with click listeners that
 * forward cancel, confirm and save to a TransferPhotoInfoListener. Each click listener holds its
 * dialog and reads the listener through getListener, checking for null so an unset listener is
 * skipped. Only the cancel listener also closes the dialog; confirm and save leave it open.
 */
package com.basic.framework.widget.dialog.photo;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.basic.framework.Util.ScreenUtil;

public class TransferPhotoInfoDialog extends Dialog {

    protected TransferPhotoInfoDialog(Context context) {
        super(context);
    }

    public static TransferPhotoInfoListener getListener(TransferPhotoInfoDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Set by the caller; the click listeners read it through getListener.
     */
    public TransferPhotoInfoListener listener;

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a screen width of 1080 gives 972; the cast drops any fraction.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.9);
        getWindow().setAttributes(params);
        // Width and gravity are set before super.show(), so the window first appears with them.
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    public static class CancelClickListener implements View.OnClickListener {
        public TransferPhotoInfoDialog dialog;

        @Override
        public void onClick(View v) {
            // The dialog is cancelled before onCancel runs, so the listener sees it already
            // closed.
            dialog.cancel();
            if (TransferPhotoInfoDialog.getListener(dialog) != null) {
                TransferPhotoInfoDialog.getListener(dialog).onCancel();
            }

        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        public TransferPhotoInfoDialog dialog;

        @Override
        public void onClick(View v) {
            if (TransferPhotoInfoDialog.getListener(dialog) != null) {
                TransferPhotoInfoDialog.getListener(dialog).onConfirm();
            }

        }
    }

    public static class SaveClickListener implements View.OnClickListener {
        public TransferPhotoInfoDialog dialog;

        @Override
        public void onClick(View v) {
            if (TransferPhotoInfoDialog.getListener(dialog) != null) {
                TransferPhotoInfoDialog.getListener(dialog).onSave();
            }

        }
    }
}
