package com.cytevan.tool.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevan.tool.R;
import com.cytevan.tool.databinding.DialogCnsmartDialogBinding;

/**
 * A prompt with a title, a message and two buttons (confirm, cancel); each button closes the
 * dialog and then runs its listener. The close icon only closes it.
 */
public class CnsmartDialog extends Dialog {

    public DialogCnsmartDialogBinding binding;

    public CnsmartDialog(Context context, CnsDialogClickListener confirm, CnsDialogClickListener cancel, String title, String content) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cnsmart_dialog, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        binding.titleText.setText(title);
        binding.contentText.setText(content);
        bindButton(binding.confirmText, confirm);
        bindButton(binding.cancelText, cancel);
        binding.closeImage.setOnClickListener(v -> dismiss());
    }

    public final void bindButton(TextView button, CnsDialogClickListener listener) {
        button.setText(listener.label);
        button.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    /**
     * A button of the dialog: its label and what a click on it does.
     */
    public abstract static class CnsDialogClickListener implements View.OnClickListener {
        public String label;

        public CnsDialogClickListener(String label) {
            this.label = label;
        }
    }
}
