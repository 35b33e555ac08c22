/*
 * Turns a loan amount, a term and a repayment method into a repayment breakdown on screen. The two
 * pickers store their choice in term and repayMethod and call refreshLabels to echo it. The
 * calculate button checks all three inputs, converts the term to months and hands the scaled
 * amount to MortgageCalculateUtil. showResults then renders the returned title/value list as rows,
 * and reset clears both fields, the amount and the rows.
 */
package com.cytevan.tool.module.tools;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import com.basic.framework.Util.SoftkeyboardUtil;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.widget.form.input.CashierInputFilter;
import com.cytevan.tool.CyteVanBaseActivity;
import com.cytevan.tool.R;
import com.cytevan.tool.databinding.ActivityMortgageCalculatorBinding;
import com.cytevan.tool.databinding.LayoutMortgageItemBinding;
import com.cytevan.tool.entity.MortgageEntity;
import com.cytevan.tool.util.MortgageCalculateUtil;
import com.cytevan.tool.widget.Popup;

import java.util.ArrayList;

public class MortgageCalculatorActivity extends CyteVanBaseActivity<ActivityMortgageCalculatorBinding> {

    /**
     * Picker result: "0.5" is handled as six months, and every other value is read as a whole
     * number of years.
     */
    public String term;//还款期限
    public String repayMethod;//还款方式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_calculator);
    }

    @Override
    public void onBinding(ActivityMortgageCalculatorBinding binding) {
        setTitleText( "房贷计算器");

        binding.edtMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
        binding.edtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // The keyboard is hidden first so it does not cover the popup anchored to this row.
        binding.limtLayout.setOnClickListener(view -> {
            SoftkeyboardUtil.hideSoftKeyboard(MortgageCalculatorActivity.this);
            Popup.showTermPopup(view.getContext(), binding.limtLayout, result -> {
                this.term = result;
                refreshLabels();
            });
        });

        binding.wayLayout.setOnClickListener(view -> {
            SoftkeyboardUtil.hideSoftKeyboard(MortgageCalculatorActivity.this);
            Popup.showRepaymentTypePopup(view.getContext(), binding.wayLayout, result -> {
                this.repayMethod = result;
                refreshLabels();
            });
        });
        // Runs once at bind time so both labels start blank while term and repayMethod are still
        // null.
        refreshLabels();

        binding.calculateText.setOnClickListener(v->{
            if (TextUtil.isEmptyOrNull(binding.edtMoney.getText().toString())){
                ToastUtil.show("请输入贷款金额");
                return;
            }
            if (TextUtil.isEmptyOrNull(term)){
                ToastUtil.show("请选择还款期限");
                return;
            }
            if (TextUtil.isEmptyOrNull(repayMethod)){
                ToastUtil.show("请选择还款方式");
                return;
            }

            // Months for the calculation: "0.5" gives 6, otherwise years times 12, so "20" gives
            // 240; a term that is not an integer makes Integer.valueOf throw.
            Integer totalMonth;
            if ("0.5".equals(term)){
                // 半年
                totalMonth = 6;
            }else {
                totalMonth = Integer.valueOf(term) * 12;
            }


            // The amount is multiplied by 10000.0 before the call, so an entry of 50 is passed as
            // 500000, with a fixed third argument of 4.9; a repayMethod matching neither string
            // leaves the results untouched.
            if ("等额本金".equals(repayMethod)){
                ArrayList<MortgageEntity> result = MortgageCalculateUtil.calculateEqualPrincipal(Double.valueOf(binding.edtMoney.getText().toString()) * 10000.0, totalMonth, 4.9);
                showResults(result);
            }else if ("等额本息".equals(repayMethod)){
                ArrayList<MortgageEntity> result = MortgageCalculateUtil.calculateEqualInstallment(Double.valueOf(binding.edtMoney.getText().toString()) * 10000.0, totalMonth, 4.9);
                showResults(result);
            }
        });

        binding.resetText.setOnClickListener(view -> {
            term = "";
            repayMethod = "";
            binding.edtMoney.setText("");
            binding.resultLayout.removeAllViews();
            refreshLabels();
        });


    }

    /**
     * Replaces the result area with one inflated row per entry, in list order; an empty list
     * leaves the area blank.
     */
    public final void showResults(ArrayList<MortgageEntity> data){
        binding.resultLayout.removeAllViews();
        for (int i=0; i< data.size(); i++){
            MortgageEntity mortgageEntity = data.get(i);
            View view = LayoutInflater.from(MortgageCalculatorActivity.this).inflate(R.layout.layout_mortgage_item, null);
            LayoutMortgageItemBinding itemBinding = DataBindingUtil.bind(view);
            itemBinding.title.setText(mortgageEntity.title);
            itemBinding.value.setText(mortgageEntity.value);
            binding.resultLayout.addView(view);

            // Hides the divider under the last row only.
            itemBinding.line.setVisibility(i == (data.size() - 1) ? View.GONE : View.VISIBLE);

        }
    }


    public final void refreshLabels(){

        // Shows "0.5" as 半年 and any other term with 年 appended, so "30" becomes "30年"; an empty or
        // null term shows nothing.
        binding.limtText.setText(TextUtil.isEmptyOrNull(term) ? "" : ("0.5".equals(term) ? "半年" : term + "年"));
        binding.wayText.setText(TextUtil.isEmptyOrNull(repayMethod) ? "" : repayMethod);

    }


}
