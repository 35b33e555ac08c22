/*
 * A form input row that combines a title, an edit field, an optional SMS-code button with a
 * countdown, a password eye toggle, a menu arrow and a divider. The constructor reads XML
 * attributes into public fields, binds the child views and then calls refreshViews, which applies
 * those fields to the views. The `type` attribute picks either a FormatWatch formatter or a set of
 * input filters. Title visibility and divider colour are recomputed from text and focus listeners.
 * The countdown reposts itself on this view's handler, and detaching cancels it.
 */
package com.basic.framework.widget.form.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.basic.framework.R;
import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.widget.edit.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InputLayout extends FrameLayout implements Input {
    public String hint;
    public int maxLength;
    public String regex = "";
    public int type;
    public int hintResId;
    public int eyeHideIconRes, eyeShowIconRes;
    public String failMsg;
    public List<String> items = new ArrayList<>();
    public View.OnClickListener onSMSClick;
    public boolean sms, password, editable, menu, showDivider;

    /**
     * While true, taps on the SMS button are not forwarded to onSMSClick.
     */
    public boolean smsCounting;
    public boolean bold;
    /**
     * Seconds left in the SMS countdown; it is decremented before each display and reset to 60
     * when it reaches zero.
     */
    public int countdown = 60;
    public String title;
    public ClearEditText edit;
    public AppCompatTextView smsView;
    public AppCompatTextView titleView;
    public AppCompatTextView failView;
    public AppCompatImageView eyeView;
    public AppCompatImageView arrowIcon;
    public View titleLayout;
    public View divider;
    public int editSize;
    public float titleSize;
    public Runnable pendingTask;
    public String initialText;
    /**
     * Input type captured after the type-specific setup, so updateInputType can restore it when
     * the password mask is turned off.
     */
    public int savedInputType;

    public Runnable countdownRunnable;
    public Check check;

    public FormatWatch formatWatch;

    /**
     * The XML `type` integer is compared against these ordinals (mobile=0 … money=5), so
     * reordering the constants changes what existing layouts mean.
     */
    enum Type {
        mobile, icCard, text, number, bankCard, money
    }

    public ClearEditText getEditText() {
        return edit;
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removePendingCallbacks();
    }
    public String getText() {
        // When a formatting watcher is attached, the value comes from it instead of the raw,
        // space-formatted field text.
        return formatWatch != null ? formatWatch.getText() : edit.getText().toString();
    }

    public String getTitle() {
        return title;
    }

    public void setCheck(Check check) {
        this.check = check;
    }

    public void setSmsClick(View.OnClickListener onSMSClick) {
        this.onSMSClick = onSMSClick;
    }

    public void setText(String text) {
        edit.setText(text);
        updateTitleVisibility();
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitle();
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated and added first so the findViewById calls in bindViews can find
        // its children.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_input, null));
        setBackgroundColor(context.getResources().getColor(R.color.white));
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.input);
        editable = t.getBoolean(R.styleable.input_edit, true);
        password = t.getBoolean(R.styleable.input_password, false);
        sms = t.getBoolean(R.styleable.input_sms, false);
        hint = t.getString(R.styleable.input_inputHint);
        title = t.getString(R.styleable.input_title);
        type = t.getInteger(R.styleable.input_type, Type.text.ordinal());
        maxLength = t.getInteger(R.styleable.input_edtMaxLength, 20);
        regex = t.getString(R.styleable.input_regular);
        failMsg = t.getString(R.styleable.input_failMsg);
        eyeShowIconRes = t.getResourceId(R.styleable.input_eyeShowIcon, 0);
        eyeHideIconRes = t.getResourceId(R.styleable.input_eyeHideIcon, 0);
        // Sizes are read in pixels; the defaults convert 12dp and 18dp to pixels, and
        // setupEditText and updateTitle convert them back to sp.
        titleSize = t.getDimensionPixelSize(R.styleable.input_titleSize, ScreenUtil.dp2px(getContext(), 12.0F));
        editSize = t.getDimensionPixelSize(R.styleable.input_edtSize, ScreenUtil.dp2px(getContext(), 18.0F));
        initialText = t.getString(R.styleable.input_edtText);
        menu = t.getBoolean(R.styleable.input_isMenu, false);
        bold = t.getBoolean(R.styleable.input_bold, false);
        showDivider = t.getBoolean(R.styleable.input_showDivide, true);
        // The TypedArray is recycled once every attribute is read; the views are bound only
        // afterwards because refreshViews needs them.
        t.recycle();
        bindViews();
        refreshViews();
    }

    public final void bindViews() {
        titleView = (AppCompatTextView) findViewById(R.id.tv_title);
        edit = (ClearEditText) findViewById(R.id.edit);
        smsView = (AppCompatTextView) findViewById(R.id.tv_sms);
        eyeView = (AppCompatImageView) findViewById(R.id.iv_eye);
        titleLayout = findViewById(R.id.ll_title_layout);
        failView = (AppCompatTextView) findViewById(R.id.tv_fail);
        divider = findViewById(R.id.line);
        arrowIcon = (AppCompatImageView) findViewById(R.id.iv_arrow);
    }

    public final void refreshViews() {
        arrowIcon.setVisibility(menu ? VISIBLE : GONE);
        if (menu) {
            setBackgroundResource(R.drawable.click_white);
        }
        updateTitle();
        // setupEditText must run before setupEyeIcon, because it sets savedInputType, which the
        // eye's updateInputType reads.
        setupEditText();
        setupSmsButton();
        applyDivider();
        setupEyeIcon();
        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    public final void setupEditText() {
        // A positive hintResId overrides the hint read from XML.
        if (hintResId > 0) hint = getResources().getString(hintResId);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtil.px2sp(getContext(), editSize));
        edit.setEditDisable(menu || !editable);
        edit.setHint(hint);
        if (type == Type.icCard.ordinal()) {
            formatWatch = FormatWatch.icCard(edit);
        } else if (type == Type.mobile.ordinal()) {
            formatWatch = FormatWatch.mobile(edit);
        } else if (type == Type.bankCard.ordinal()) {
            formatWatch = FormatWatch.bankCard(edit);
        } else if (type == Type.number.ordinal()) {
            // Number fields get a length limit and accept only the ten ASCII digits.
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            edit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if (type == Type.money.ordinal()) {
            // setFilters replaces the whole filter array, so money fields keep no maxLength limit,
            // only the cashier filter.
            edit.setFilters(new InputFilter[]{new CashierInputFilter()});
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            InputFilter inputFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // regex may be null from getString; isEmpty treats that as no restriction.
                    // Each inserted chunk must match as a whole, so pasting "ab1" against [a-z]+
                    // drops all three characters, while returning null keeps the input.
                    if (!TextUtils.isEmpty(regex)) {
                        Pattern p = Pattern.compile(regex);
                        if (!p.matcher(source.toString()).matches()) {
                            return "";
                        }
                    }
                    return null;
                }
            };
            edit.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
        }
        updateTitleVisibility();
        edit.addTextChangedListener(new AdatperTextWatcher(edit) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTitleVisibility();
            }
        });
        updateLineColor();
        edit.addFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateLineColor();
            }
        });
        edit.getPaint().setAntiAlias(true);
        // Captured after the filters and the money input type are applied, so it reflects the
        // unmasked type for this field kind.
        savedInputType = edit.getInputType();
        updateInputType();
        // Setting the initial text last lets the listeners above update title visibility for it.
        edit.setText(initialText);
    }

    public final void updateLineColor() {
        // The divider is highlighted while the field has focus and grey otherwise; it is refreshed
        // at setup and on every focus change.
        divider.setBackgroundColor(edit.hasFocus() ? Color.parseColor("#6F6FFF") : Color.parseColor("#ffdddddd"));
    }

    public final void setupEyeIcon() {
        // The eye's selected state mirrors `password`, and each tap flips both and reapplies the
        // input type.
        eyeView.setSelected(password);
        eyeView.setVisibility(password ? VISIBLE : GONE);
        updateInputType();
        eyeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                password = !password;
                eyeView.setSelected(password);
                updateInputType();
            }
        });
    }

    public final void setupSmsButton() {
        smsView.setVisibility(sms ? VISIBLE : GONE);
        smsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtil.px2sp(getContext(), editSize));
        smsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are swallowed while a countdown runs or when no SMS listener is set.
                if (!smsCounting && onSMSClick != null) {
                    onSMSClick.onClick(v);
                }
            }
        });
    }

    public final void applyDivider() {}

    public final void updateTitle() {
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtil.px2sp(getContext(), titleSize));
    }

    public final void updateTitleVisibility() {
        // Because && binds tighter than ||, the right side reduces to failView having text, so the
        // title row shows when the field has text or a failure message is displayed.
        titleLayout.setVisibility(edit.getText().length() > 0 || ((check != null && !check.validate(edit)) || !TextUtils.isEmpty(failView.getText().toString())) && !TextUtils.isEmpty(failView.getText()) ? VISIBLE : GONE);
    }

    public final void startCountdown(long delay) {
        // Each run builds and posts a fresh runnable, and countdownRunnable always holds the
        // latest one so removePendingCallbacks can cancel it. Starting from 60, the first tick
        // shows "59S".
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdown--;
                smsView.setText(countdown + "S");
                smsView.setTextColor(Color.parseColor("#999999"));
                // At zero the button is re-enabled with a retry label, and countdown is reset to
                // 60 for the next start.
                if (countdown <= 0) {
                    smsView.setText("重新获取");
                    smsView.setTextColor(Color.parseColor("#6F6FFF"));
                    smsCounting = false;
                    countdown = 60;
                } else {
                    startCountdown(1000L);
                }
            }
        };
        postDelayed(countdownRunnable, delay);
    }

    public void removePendingCallbacks() {
        // Called on detach so the countdown stops reposting to a view that has left the window.
        if (countdownRunnable != null) {
            removeCallbacks(countdownRunnable);
        }
        if (pendingTask != null) {
            removeCallbacks(pendingTask);
        }
    }

    public final void updateInputType() {
        if (!password) {
            // Unmasked: the saved type is restored, or the visible-password variation is used if
            // none was saved.
            edit.setInputType(savedInputType > 0 ? savedInputType : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (savedInputType == InputType.TYPE_CLASS_NUMBER) {
            edit.setInputType(savedInputType | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        try {
            // The cursor moves to the end of the text, since changing the input type can move it;
            // any failure is only logged.
            edit.setSelection(edit.getText().length() > 0 ? edit.getText().length() : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fake bold is reapplied after each input type change.
        edit.getPaint().setFakeBoldText(bold);
    }

    public interface Check {
        boolean validate(EditText edit);
    }

}
