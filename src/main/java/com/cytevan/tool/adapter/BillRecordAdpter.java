/*
 * Fills each bill row from its BillRecord: displayName as the title, unpaidAmount as the amount,
 * promptMessage in the date field, and imageUrl loaded by Glide into the image. Tapping the row
 * opens externalUrl in WebActivity, which passes it through IPConfig.toServer before loading.
 */
package com.cytevan.tool.adapter;

import android.content.Context;

import com.basic.framework.adapter.BaseBindingAdapter;
import com.bumptech.glide.Glide;
import com.cytevan.tool.WebActivity;
import com.cytevan.tool.databinding.LayoutRecordeItemBinding;
import com.cytevan.tool.entity.BillRecord;

import java.util.List;

public class BillRecordAdpter extends BaseBindingAdapter<BillRecord, LayoutRecordeItemBinding> {

    public BillRecordAdpter(List<BillRecord> data, Context context, int layoutId) {
        super(data, context, layoutId);
    }

    @Override
    public void bindItem(LayoutRecordeItemBinding view, int position, BillRecord item) {
        view.title.setText(item.displayName);
        view.money.setText(item.unpaidAmount);
        view.date.setText(item.promptMessage);

        Glide.with(view.getRoot().getContext())
                .load(item.imageUrl)
                .into(view.image);

        view.getRoot().setOnClickListener(v -> WebActivity.start(v.getContext(), item.externalUrl));
    }
}
