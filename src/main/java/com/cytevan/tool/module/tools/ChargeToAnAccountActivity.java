/*
 * Provides a simple bookkeeping screen. The user enters an amount and a purpose, the record button
 * sends both through billInfo, and the list below shows the records returned by bills. The amount
 * field takes decimal input through CashierInputFilter and changes colour and dash icon with
 * focus. A successful post stores the time under "time" in Store, and further posts are refused
 * for 60 seconds after that. records is the list given to the adapter; loadBills refills it when
 * the view is bound, after each post and on an "onUserLogin" event.
 */
package com.cytevan.tool.module.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.store.Store;
import com.basic.framework.widget.form.input.CashierInputFilter;
import com.cytevan.tool.CyteVanBaseActivity;
import com.cytevan.tool.CyteVanToolApp;
import com.cytevan.tool.R;
import com.cytevan.tool.SendCodeAcitivity;
import com.cytevan.tool.adapter.BillRecordAdpter;
import com.cytevan.tool.databinding.ActivityChargeToAnAccountBinding;
import com.cytevan.tool.entity.BaseResult;
import com.cytevan.tool.entity.BillRecord;
import com.cytevan.tool.entity.RecordEntity;
import com.cytevan.tool.http.HttpDataCallbackImp;
import com.cytevan.tool.util.UserManager;
import com.selmenex.annotation.http.httpCallback.IResponse;

import java.util.ArrayList;
import java.util.List;

public class ChargeToAnAccountActivity extends CyteVanBaseActivity<ActivityChargeToAnAccountBinding> {

    /**
     * Cleared and refilled in place by loadBills, and then the adapter is notified.
     */
    public List<BillRecord> records = new ArrayList<>();
    public BillRecordAdpter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_to_an_account);
    }

    /**
     * Reloads only on the "onUserLogin" string, so the list fills after the login screen opened by
     * loadBills succeeds.
     */
    public void onEvent(String event) {
        if ("onUserLogin".equals(event)) {
            loadBills();
        }
    }

    @Override
    public void onBinding(ActivityChargeToAnAccountBinding binding) {
        setTitleText("简单记账");
        binding.moneyEditText.setFilters(new InputFilter[]{new CashierInputFilter()});
        // Combines the number class with the decimal flag, so the keypad offers a decimal point.
        binding.moneyEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        adapter = new BillRecordAdpter(records, this, R.layout.layout_recorde_item);
        binding.listView.setAdapter(adapter);

        binding.recordText.setOnClickListener((v)->{
            String money = binding.moneyEditText.getText().toString();
            String usage = binding.editText.getText().toString();

            // The wait is counted in whole seconds by integer division. If the last post was 45 s
            // ago, diff is 45 and the toast asks for 15 more seconds. The wait is checked before
            // the empty-field checks.
            long time = Store.getInstance().getLong("time");
            long diff = System.currentTimeMillis() - time;
            diff /= 1000;
            
            if (diff < 60) {
                ToastUtil.show("操作太频繁请 " + (60-diff) + "s 再继续！");
                return;
            }
            
            if (TextUtil.isEmptyOrNull(money)) {
                ToastUtil.show("请输入金额");
                return;
            }
            
            if (TextUtil.isEmptyOrNull(usage)) {
                ToastUtil.show("请输入用途");
                return;
            }

            // Sends usage before money. Only onResponse stamps the time, so a failed post does not
            // start the 60-second wait.
            CyteVanToolApp.getApi().billInfo(usage, money, new HttpDataCallbackImp<BaseResult<RecordEntity>>(this) {

                @Override
                public void onResponse(int code, IResponse<BaseResult<RecordEntity>> response) {
                    // The commit happens before the reload, so the wait applies even if the reload
                    // fails.
                    Store.getInstance().putLongCommit("time", System.currentTimeMillis());
                    loadBills();
                }
            });

        });

        // Logs each focus change, then restyles the field, so the colour follows focus both ways.
        binding.moneyEditText.addFocusChangeListener((v, hasFocus)->{
            LoggerUtils.logWithThread("impMoney", hasFocus + "");
            updateAmountStyle(hasFocus);
        });

        loadBills();
    }

    public final void updateAmountStyle(boolean hasFocus) {
        // Blue text with a solid dash while focused, and dark text with a grey dash otherwise.
        binding.moneyEditText.setTextColor(Color.parseColor(hasFocus ? "#6D6DFF" : "#1E1E1E"));
        binding.dashIcon.setBackgroundResource(hasFocus ? R.drawable.dash : R.drawable.dash_gray);
    }

    /**
     * With no user it opens login instead of sending a request. Unlike RecordsActivity, it has no
     * refresh indicator to end.
     */
    public final void loadBills() {
        if (UserManager.getUser() == null) {
            SendCodeAcitivity.start(this);
            return;
        }

        CyteVanToolApp.getApi().bills("android", new HttpDataCallbackImp<BaseResult<RecordEntity>>(this) {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }

            @Override
            public void onResponse(int code, IResponse<BaseResult<RecordEntity>> response) {
                // Clears before adding, so each reload, including the one after a post, replaces
                // the list instead of doubling it.
                records.clear();
                records.addAll(response.getObject().result.billRecords);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
