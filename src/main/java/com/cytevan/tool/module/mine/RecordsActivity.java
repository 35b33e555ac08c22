/*
 * Shows the logged-in user's bill records in a pull-to-refresh list. records is the list given to
 * BillRecordAdpter. loadBills fills it from the bills API by clearing and refilling it, then tells
 * the adapter. A load starts when the view is bound, on every pull and when an "onUserLogin" event
 * arrives. That event lets the list fill after the login screen that loadBills opens for a missing
 * user.
 */
package com.cytevan.tool.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.basic.framework.adapter.BaseBindingAdapter;
import com.cytevan.tool.CyteVanBaseActivity;
import com.cytevan.tool.CyteVanToolApp;
import com.cytevan.tool.R;
import com.cytevan.tool.SendCodeAcitivity;
import com.cytevan.tool.adapter.BillRecordAdpter;
import com.cytevan.tool.databinding.ActivityRecordsBinding;
import com.cytevan.tool.databinding.LayoutRecordeItemBinding;
import com.cytevan.tool.entity.BaseResult;
import com.cytevan.tool.entity.BillRecord;
import com.cytevan.tool.entity.RecordEntity;
import com.cytevan.tool.http.HttpDataCallbackImp;
import com.cytevan.tool.util.UserManager;
import com.selmenex.annotation.http.httpCallback.IResponse;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity extends CyteVanBaseActivity<ActivityRecordsBinding> {

    /**
     * Filled only by loadBills, which clears and refills this same list object before
     * notifyDataSetChanged.
     */
    public List<BillRecord> records = new ArrayList<>();
    public BaseBindingAdapter<BillRecord, LayoutRecordeItemBinding> adapter;

    /**
     * Launch helper; MineFragment's record row calls it only after checking for a user.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
    }

    /**
     * Only the "onUserLogin" string triggers a reload; any other event is ignored.
     */
    public void onEvent(String event) {
        if ("onUserLogin".equals(event)) {
            loadBills();
        }
    }

    @Override
    public void onBinding(ActivityRecordsBinding binding) {
        setTitleText("消费记录");
        adapter = new BillRecordAdpter(records, this, R.layout.layout_recorde_item);
        binding.listView.setAdapter(adapter);

        // Each pull calls loadBills, and every exit from loadBills ends the refresh indicator, so
        // it cannot stay spinning.
        binding.listView.setOnRefreshListener(base -> loadBills());

        // Initial load. With no user this opens login at once, and the list stays empty until an
        // "onUserLogin" event.
        loadBills();
    }

    /**
     * Without a user it opens login instead of sending a request. onRefreshComplete() is called on every exit
     * path: no user, failure and success.
     */
    public final void loadBills() {
        if (UserManager.getUser() == null) {
            SendCodeAcitivity.start(this);
            binding.listView.onRefreshComplete();
            return;
        }

        // Sends "android" as the only argument. The callback is bound to this activity and ends
        // the refresh on failure as well.
        CyteVanToolApp.getApi().bills("android", new HttpDataCallbackImp<BaseResult<RecordEntity>>(this) {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                binding.listView.onRefreshComplete();
            }

            @Override
            public void onResponse(int code, IResponse<BaseResult<RecordEntity>> response) {
                // Clears before adding, so a refresh replaces the list rather than adding
                // duplicate rows.
                records.clear();
                records.addAll(response.getObject().result.billRecords);
                adapter.notifyDataSetChanged();
                binding.listView.onRefreshComplete();
            }
        });
    }
}
