/*
 * Runs a four-function calculator on a 4x5 key grid. Taps go through handleKey, which sends each
 * key by its type to the menu, operator or digit handler. All state sits in three fields:
 * lastResult is the left operand or last result, currentInput is the number being typed, and
 * pendingOperator waits for its right operand. Arithmetic is done on decimal strings with
 * BigDecimal in calculate. Any exception, or a result too long, resets the state and shows ERROR,
 * which blocks every key except AC.
 */
package com.cytevan.tool.module.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.adapter.BaseBindingAdapter;
import com.cytevan.tool.CyteVanBaseActivity;
import com.cytevan.tool.R;
import com.cytevan.tool.databinding.ActivityToolCalcBinding;
import com.cytevan.tool.databinding.LayoutToolKeyBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CalcActivity extends CyteVanBaseActivity<ActivityToolCalcBinding> {

    /**
     * Plain decimal string. It is "0" after reset, so pressing an operator before typing anything
     * works on 0; for example "+ 3 =" gives 3.
     */
    public String lastResult = "0";
    /**
     * An empty string means no operand has been typed yet. handleOperator and the % and +/- keys
     * each treat that case specially.
     */
    public String currentInput = "";
    /**
     * Null before the first operator and after "=". A non-null value makes the next operator key
     * compute before it stores itself.
     */
    public CalcActivity.Key pendingOperator;

    /**
     * Set in onBinding. reset, showError and updateDisplay write through it, so none of them may
     * run before binding.
     */
    public ActivityToolCalcBinding calcBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_calc);
        setTitleWithColor("计算器", R.color.black);
    }

    @Override
    public void onBinding(ActivityToolCalcBinding binding) {
        calcBinding = binding;
        binding.keyboardsGrid.setAdapter(new BaseBindingAdapter<CalcActivity.Key, LayoutToolKeyBinding>(createKeys(), this, R.layout.layout_tool_key) {
            @Override
            public void bindItem(LayoutToolKeyBinding item, int position, CalcActivity.Key key) {
                item.label.setText(key.getLabel());
                ViewGroup.LayoutParams params = item.getRoot().getLayoutParams();
                int width = ScreenUtil.getScreenWidth(CalcActivity.this);
                int spacing = ScreenUtil.dip2px(CalcActivity.this, 15.0F);
                // Leaves five gaps: two outer ones and three between the four columns. For
                // example, a 1080 px screen with 45 px spacing gives (1080 - 225) / 4 = 213 px.
                // Integer division drops any remainder.
                int maxWidth = (width - spacing * 5);
                int itemWidth = maxWidth / 4;
                params.width = itemWidth;
                // Height copies width, so every key is square.
                params.height = params.width;

                // Grey with dark text for the AC, +/- and % row, orange for operators, and dark
                // for digits and the blank key.
                if (key.getType() == "menu") {
                    item.getRoot().setBackgroundResource(R.drawable.shape_bg_round_gray);
                    item.label.setTextColor(Color.parseColor("#030303"));
                } else if(key.getType() == "operator") {
                    item.getRoot().setBackgroundResource(R.drawable.shape_bg_round_orange);
                    item.label.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    item.getRoot().setBackgroundResource(R.drawable.shape_bg_round_dark);
                    item.label.setTextColor(Color.parseColor("#FFFFFF"));
                }
                item.getRoot().setOnClickListener((view) -> {
                    handleKey(key);
                });

            }
        });
        
    }

    /**
     * Twenty keys read row by row into the four-column grid. value drives the logic and label is
     * what is shown. The bottom-left "none" key has an empty label, and handleKey ignores its
     * type.
     */
    public final List<CalcActivity.Key> createKeys() {
        List<CalcActivity.Key> keys = new ArrayList<>();
        keys.add(new CalcActivity.Key("menu", "AC", "AC"));
        keys.add(new CalcActivity.Key("menu", "+/-", "+/-"));
        keys.add(new CalcActivity.Key("menu", "%", "%"));
        keys.add(new CalcActivity.Key("operator", "/", "/"));

        keys.add(new CalcActivity.Key("number", "7", "7"));
        keys.add(new CalcActivity.Key("number", "8", "8"));
        keys.add(new CalcActivity.Key("number", "9", "9"));
        keys.add(new CalcActivity.Key("operator", "x", "x"));

        keys.add(new CalcActivity.Key("number", "4", "4"));
        keys.add(new CalcActivity.Key("number", "5", "5"));
        keys.add(new CalcActivity.Key("number", "6", "6"));
        keys.add(new CalcActivity.Key("operator", "-", "-"));

        keys.add(new CalcActivity.Key("number", "1", "1"));
        keys.add(new CalcActivity.Key("number", "2", "2"));
        keys.add(new CalcActivity.Key("number", "3", "3"));
        keys.add(new CalcActivity.Key("operator", "+", "+"));

        keys.add(new CalcActivity.Key("none", "-", ""));
        keys.add(new CalcActivity.Key("number", "0", "0"));
        keys.add(new CalcActivity.Key("number", ".", "."));
        keys.add(new CalcActivity.Key("operator", "=", "="));
        return keys;
    }

    public final void handleKey(Key key) {
        // After showError the display reads "ERROR". State has already been reset, and only AC
        // gets past this check.
        if ("ERROR".equals(binding.contentText.getText().toString()) && !key.getValue().equals("AC"))
            return;
        
        if (key.getType() == "menu") {
            handleMenuKey(key);
        } else if(key.getType() == "operator") {
            handleOperator(key);
        } else if(key.getType() == "number") {
            // 检查输入
            if (!isInputValid()) {
                return;
            }

            appendDigit(key);
        }
    }

    public final void handleMenuKey(Key key) {
        if (key.getValue().equals("AC")) {
            reset();
        } else if (key.getValue().equals("+/-")) {
            try {
                if (TextUtils.isEmpty(currentInput))
                    currentInput = lastResult;

                if (TextUtils.isEmpty(currentInput))
                    return;
                
                // Sign change is computed as 0 - x, so "5" becomes "-5". With nothing typed it
                // negates lastResult instead. With no operator pending, storeOperand with null
                // moves the result into lastResult; else it stays the right operand.
                currentInput = calculate("0", currentInput, new CalcActivity.Key("operator", "-", "-"));
                updateDisplay();
                if (pendingOperator == null)
                    storeOperand(currentInput, null);
            } catch (Exception e) {
                showError();
            }
        } else if (key.getValue().equals("%")) {
            try {
                if (TextUtils.isEmpty(currentInput))
                    currentInput = lastResult;

                if (TextUtils.isEmpty(currentInput))
                    return;

                // Percent reuses the 8-place division, so 50 becomes 0.5 and 1 becomes 0.01. The
                // storage rule after it matches the sign key above.
                currentInput = calculate(currentInput, "100", new CalcActivity.Key("operator", "/", "/"));
                updateDisplay();
                if (pendingOperator == null)
                    storeOperand(currentInput, null);
            } catch (Exception e) {
                showError();
            }
        }
    }

    public final void handleOperator(Key key) {
        try {
            // Only checks that the text parses as a number. A malformed entry such as "1.2.3" or a
            // lone "." throws here and shows ERROR.
            if (!TextUtils.isEmpty(currentInput))
                Float.parseFloat(currentInput);
            
            // With no right operand typed, the key only replaces the pending operator.
            if (pendingOperator == null || TextUtils.isEmpty(currentInput)) {
                storeOperand(currentInput, key);
            } else {
                // Chains the previous operator: 2 + 3 followed by x yields 5 before x is stored.
                // Results with 10 or more integer digits reset and show ERROR.
                currentInput = calculate(lastResult, currentInput, pendingOperator);
                if (!isInputValid()) {
                    reset();
                    showError();
                } else {
                    updateDisplay();
                    storeOperand(currentInput, key);
                }
            }
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * "=" clears the pending operator, any other key replaces it, and null leaves it unchanged.
     * Non-empty input moves into lastResult and empties currentInput. For example, "2 + 3 ="
     * computes "5", then stores lastResult "5" with no pending operator.
     */
    public final void storeOperand(String currentInput, CalcActivity.Key newPendingOperator) {
        if (newPendingOperator != null) {
            if (newPendingOperator.getValue().equals("=")) {
                pendingOperator = null;
            } else {
                pendingOperator = newPendingOperator;
            }
        }

        if (!TextUtils.isEmpty(currentInput)) {
            lastResult = currentInput;
            this.currentInput = "";
        }

    }

    /**
     * Treats an empty right operand as "0". stripTrailingZeros with toPlainString turns 2.50 into
     * "2.5" and writes 100 as "100", not in exponent form.
     */
    public final String calculate(String a, String b, CalcActivity.Key operator) {
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        if (operator.getValue().equals("+")) {
            a = new BigDecimal(a).add(new BigDecimal(b)).stripTrailingZeros().toPlainString();
        } else if (operator.getValue().equals("-")) {
            a = new BigDecimal(a).subtract(new BigDecimal(b)).stripTrailingZeros().toPlainString();
        } else if (operator.getValue().equals("x")) {
            a = new BigDecimal(a).multiply(new BigDecimal(b)).stripTrailingZeros().toPlainString();
        } else if (operator.getValue().equals("/")) {
            // Keeps 8 decimal places rounded half up, so 1 / 3 gives "0.33333333". A zero divisor
            // throws ArithmeticException, and the callers turn that into ERROR.
            a = new BigDecimal(a).divide(new BigDecimal(b), 8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } else if (operator.getValue().equals("=")) {

        } else {
            // Any other operator gives "0". The "=" branch above leaves a unchanged, so the left
            // operand passes through.
            a = "0";
        }

        return a;
    }

    public final void reset() {
        // Brings back the startup state, with the display at "0" and lastResult at "0" so the next
        // operator works on zero.
        currentInput = "";
        lastResult = "0";
        calcBinding.contentText.setText("0");
        pendingOperator = null;
    }

    public final void showError() {
        // Resets first so no stale operand survives. The ERROR text set afterwards is what locks
        // handleKey until AC.
        reset();
        calcBinding.contentText.setText("ERROR");
    }

    public final void updateDisplay() {
        // Shows currentInput, so callers run it before storeOperand empties that field; otherwise
        // the display would go blank.
        calcBinding.contentText.setText(currentInput);
    }

    public final void appendDigit(CalcActivity.Key key) {
        currentInput += key.getValue();
        updateDisplay();
    }

    /**
     * Counts the characters before the first dot, including a leading minus. "-123456789" has ten
     * and fails, while "123456789.5" passes. An empty input passes, and decimals are not limited.
     */
    public final boolean isInputValid() {

        if (TextUtils.isEmpty(currentInput))
            return true;

        if (currentInput.contains(".")) {
            String digits = currentInput.substring(0, currentInput.indexOf("."));
            if (digits != null) {
                if (digits.length() >= 10) {
                    return false;
                }
            }
        } else if (currentInput.length() >= 10) {
            return false;
        }

        return true;
    }

    /**
     * Immutable description of one grid key. The type is one of "menu", "operator", "number" or
     * "none".
     */
    private static class Key {
        public String type;
        public String value;
        public String label;

        public Key(String type, String value, String label) {
            this.type = type;
            this.value = value;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
