/*
 * Each call builds a new PopupWindow from layout_popup, fills its list from a labels array and
 * maps the tapped position into a parallel values array.
 */
package com.cytevan.tool.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.basic.framework.adapter.BaseBindingAdapter;
import com.cytevan.tool.R;
import com.cytevan.tool.databinding.LayoutListItemBinding;
import com.cytevan.tool.databinding.LayoutPopupBinding;

import java.util.Arrays;

/**
 * Choice lists of the mortgage calculator, dropped down under the row that opens them. A tap hands
 * the chosen value to the listener and closes the list.
 */
public class Popup {

    public interface OnSelectListener {
        void onSelect(String result);
    }

    /**
     * Terms in years; "0.5" is half a year.
     */
    public static void showTermPopup(Context context, View anchor, OnSelectListener listener) {
        // Labels and values must keep the same length and order, since the tapped position indexes
        // both.
        show(context, anchor, "还款期限",
                new String[]{"半年", "1年", "2年", "3年", "5年", "10年", "15年", "20年", "25年", "30年"},
                new String[]{"0.5", "1", "2", "3", "5", "10", "15", "20", "25", "30"}, listener);
    }

    public static void showRepaymentTypePopup(Context context, View anchor, OnSelectListener listener) {
        String[] ways = {"等额本息", "等额本金"};
        // The same array serves as labels and values here, so the listener receives the shown text
        // itself.
        show(context, anchor, "还款方式", ways, ways, listener);
    }

    private static void show(Context context, View anchor, String title, String[] labels, String[] values, OnSelectListener listener) {
        LayoutPopupBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_popup, null));
        // Passing true makes the window focusable, so with the background set below, Back and
        // touches outside dismiss it.
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        binding.title.setText(title);
        binding.listView.setAdapter(new BaseBindingAdapter<String, LayoutListItemBinding>(Arrays.asList(labels), context, R.layout.layout_list_item) {
            @Override
            public void bindItem(LayoutListItemBinding item, int position, String label) {
                item.title.setText(label);
            }
        });
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            // The tapped position picks from values, not labels.
            listener.onSelect(values[position]);
        });
        // Shown just below the anchor and aligned to its left edge; with MATCH_PARENT width it
        // spans the window.
        popupWindow.showAsDropDown(anchor);
    }
}
