/*
 * Collects a fixed-length numeric password from a shuffled on-screen keypad in a dialog pinned to
 * the bottom of the screen. The constructor only inflates the layout; onAttachedToWindow builds
 * the keypad and the dot-row adapters and wires the clicks, so the keypad is reshuffled each time
 * the window attaches. Key presses go to appendEntry or backspace, which edit the shared password
 * list and refresh the dot row. Once the list reaches option.passwordLength, the digits are joined
 * and passed to onPasswordComplete.
 */
package com.basic.framework.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.basic.framework.R;
import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.adapter.BaseBindingAdapter;
import com.basic.framework.databinding.LayoutDigtalPasswordDialogBinding;
import com.basic.framework.databinding.LayoutInputItemBinding;
import com.basic.framework.databinding.LayoutPasswordItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 简约数字键盘
 */
public class DigitalPasswordDialog extends AppCompatDialog {
    /**
     * Set by appendEntry to whether the password had already reached its length before the latest
     * key press.
     */
    public boolean full;
    public LayoutDigtalPasswordDialogBinding binding;
    public BaseBindingAdapter<String, LayoutPasswordItemBinding> passwordAdapter;
    /**
     * Entered digits in order, one string per key; the dot row reads only its size.
     */
    public List<String> password;
    public DigtalPasswordOption option;
    public OnPasswordStatusCallback statusCallback;

    protected DigitalPasswordDialog() {
        super(null);
    }

    public DigitalPasswordDialog(Context context, DigtalPasswordOption option, OnPasswordStatusCallback statusCallback) {
        super(context, R.style.dialog);
        this.option = option;
        this.statusCallback = statusCallback;
        password = new ArrayList<>();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_digtal_password_dialog, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        List<DigtalEntity> keyList = new ArrayList<>();
        // The increment sits inside the body: the test sees i = 0..9, so ten keys are added, "1"
        // to "9" and then "0" when i becomes 10.
        for (int i = 0; i <= 9; ) {
            keyList.add(++i == 10 ? new DigtalEntity("0", DigtalEntity.KeyType.text) : new DigtalEntity(i + "", DigtalEntity.KeyType.text));
        }
        binding.girdInput.setNumColumns(3);
        // Shuffling moves only the ten digit keys; the blank and backspace cells are added
        // afterwards at fixed places.
        Collections.shuffle(keyList);
        final LinkedList<DigtalEntity> linkedList = new LinkedList<>();
        linkedList.addAll(keyList);
        // The blank key at index 9 and the backspace at the end make 12 cells, so the bottom row
        // of the 3-column grid reads blank, tenth shuffled digit, backspace.
        linkedList.add(9, new DigtalEntity(DigtalEntity.KeyType.nothing));
        linkedList.add(linkedList.size(), new DigtalEntity(DigtalEntity.KeyType.back));
        // Clearing is done only after the keys were copied into linkedList, which the adapter and
        // the click listener keep using.
        keyList.clear();
        binding.girdInput.setAdapter(new BaseBindingAdapter<DigtalEntity, LayoutInputItemBinding>(linkedList, getContext(), R.layout.layout_input_item) {
            @Override
            public void bindItem(LayoutInputItemBinding itemBinding, int position, DigtalEntity item) {
                // Text keys show their digit, and blank and backspace cells get a grey background;
                // the icon is set only for backspace, and resource 0 leaves the other cells
                // without an image.
                if (item.keyType == DigtalEntity.KeyType.text) {
                    itemBinding.tvText.setText(item.value);
                } else if (item.keyType == DigtalEntity.KeyType.back || item.keyType == DigtalEntity.KeyType.nothing) {
                    itemBinding.getRoot().setBackgroundColor(Color.parseColor("#CFCFD1"));
                }
                itemBinding.icon.setImageResource(item.keyType == DigtalEntity.KeyType.back ? R.drawable.back_space : 0);
            }
        });

        binding.girdInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes linkedList directly because the adapter was given
                // that same list.
                final DigtalEntity entity = linkedList.get(position);
                if (entity.keyType == DigtalEntity.KeyType.back) {
                    backspace();
                } else {
                    // The blank cell also lands here; appendEntry ignores it.
                    appendEntry(entity);
                }
            }
        });

        // This list only fixes the number of dot cells; bindItem never reads its contents.
        final List<String> passwordList = new ArrayList<>();
        for (int i = 0; i < option.passwordLength; i++) {
            passwordList.add("·");
        }
        binding.girdPasword.setNumColumns(option.passwordLength);
        passwordAdapter = new BaseBindingAdapter<String, LayoutPasswordItemBinding>(passwordList, getContext(), R.layout.layout_password_item) {
            @Override
            public void bindItem(LayoutPasswordItemBinding itemBinding, int position, String item) {
                // A dot shows when the position is below the entered count, e.g. with 2 digits
                // entered, positions 0 and 1 show dots and the rest are hidden.
                itemBinding.point.setVisibility(position + 1 <= password.size() ? View.VISIBLE : View.GONE);
                // The divider is hidden only on the last cell.
                itemBinding.divide.setVisibility(position >= passwordList.size() - 1 ? View.GONE : View.VISIBLE);
                itemBinding.getRoot().setBackgroundColor(DigitalPasswordDialog.this.getContext().getResources().getColor(R.color.white));
            }
        };

        binding.girdPasword.setAdapter(passwordAdapter);

        binding.tvLetterTitle.setText(option.title);
        binding.tvTitle.setText(option.hint);
        binding.tvForgot.setText(option.message);
        binding.ivLogo.setImageResource(option.iconRes);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message view reports the click to the callback, if one is set, and the
                // dialog is dismissed whether or not it is.
                if (statusCallback != null) {
                    statusCallback.onViewClick(DigitalPasswordDialog.this, v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The window is widened to full screen width, aligned to the bottom and stripped of
        // background and padding; the decor view's layout params are read after super.show().
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().getDecorView().getLayoutParams().width = ScreenUtil.getScreenWidth(getContext());
        getWindow().setWindowAnimations(R.style.DialogBottomInAnimation);
    }

    /**
     * An empty password is left as is, but the dot row is still refreshed.
     */
    public final void backspace() {
        if (password.size() > 0) {
            password.remove(password.size() - 1);
        }
        passwordAdapter.notifyDataSetChanged();
    }

    /**
     * full is computed before adding, so a key is ignored once the list is full. With length 6,
     * the sixth digit makes the size 6 and fires the callback with all six digits joined, e.g.
     * "482913", and a seventh press is ignored. The callback runs before notifyDataSetChanged, so
     * the last dot appears only after it returns.
     */
    public final void appendEntry(DigtalEntity entity) {
        full = password.size() >= option.passwordLength;
        if (!full && entity.keyType != DigtalEntity.KeyType.nothing) {
            password.add(entity.value);
            if (null != statusCallback && password.size() >= option.passwordLength) {
                StringBuilder builder = new StringBuilder();
                for (String string : password) {
                    builder.append(string);
                }
                statusCallback.onPasswordComplete(this, builder.toString());
            }
            passwordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onViewClick reports a click on the message view just before the dialog closes;
     * onPasswordComplete receives the joined digits.
     */
    public interface OnPasswordStatusCallback {

        void onViewClick(DigitalPasswordDialog digitalPasswordDialog, View v);

        void onPasswordComplete(DigitalPasswordDialog digitalPasswordDialog, String password);
    }

}
