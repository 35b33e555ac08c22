/*
 * Shows how many seconds a chosen number of minutes, hours or days holds, and lets the user copy
 * that number. buildItems supplies three labelled rows of options whose values are second counts,
 * and each row gets its own grid adapter. A grid tap stores the option in the single shared
 * selectedOption, writes its value to resultText and redraws the whole list so only that option is
 * highlighted. The copy button puts the current value on the clipboard.
 */
package com.cytevan.tool.module.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.adapter.BaseBindingAdapter;
import com.cytevan.tool.CyteVanBaseActivity;
import com.cytevan.tool.R;
import com.cytevan.tool.databinding.ActivityToolSecondcalcBinding;
import com.cytevan.tool.databinding.LayoutToolsItemBinding;
import com.cytevan.tool.databinding.LayoutToolsLabelBinding;
import com.cytevan.tool.entity.CommonItemEntity;
import com.cytevan.tool.entity.CommonLabelEntity;

import java.util.ArrayList;
import java.util.List;

public class SecondCalcActivity extends CyteVanBaseActivity<ActivityToolSecondcalcBinding> {

    /**
     * One selection is shared across all three rows and compared by identity, so picking in one
     * row clears the highlight in the others.
     */
    public CommonLabelEntity selectedOption;
    public ActivityToolSecondcalcBinding calcBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_secondcalc);
        setTitleText("秒算器");
    }

    public final List<CommonItemEntity> buildItems(){
        List<CommonItemEntity> data = new ArrayList<>();
        List<CommonLabelEntity> labels = buildMinuteOptions();
        data.add(new CommonItemEntity("分钟", labels));

        List<CommonLabelEntity> hours = buildHourOptions();
        data.add(new CommonItemEntity("小时", hours));

        List<CommonLabelEntity> days = buildDayOptions();
        data.add(new CommonItemEntity("天", days));
        return data;
    }

    /**
     * Each value is the label in seconds, so "5" days gives 5 × 86400 = 432000.
     */
    public final List<CommonLabelEntity> buildDayOptions(){
        List<CommonLabelEntity> labels = new ArrayList<>();
        labels.add(new CommonLabelEntity("1","86400"));
        labels.add(new CommonLabelEntity("2", "172800"));
        labels.add(new CommonLabelEntity("5","432000"));
        labels.add(new CommonLabelEntity("10","864000"));
        labels.add(new CommonLabelEntity("30", "2592000"));

        return labels;
    }

    public final List<CommonLabelEntity> buildHourOptions(){
        List<CommonLabelEntity> labels = new ArrayList<>();
        // The label shows hours and the value is hours times 3600, so "12h" gives 43200.
        labels.add(new CommonLabelEntity("1h", "3600"));
        labels.add(new CommonLabelEntity("2h","7200"));
        labels.add(new CommonLabelEntity("5h","18000"));
        labels.add(new CommonLabelEntity("12h","43200"));
        labels.add(new CommonLabelEntity("24h", "86400"));
        return labels;
    }

    public final List<CommonLabelEntity> buildMinuteOptions(){
        List<CommonLabelEntity> labels = new ArrayList<>();
        // The value is minutes times 60, so "30" gives 1800.
        labels.add(new CommonLabelEntity("1","60"));
        labels.add(new CommonLabelEntity("2", "120"));
        labels.add(new CommonLabelEntity("5","300"));
        labels.add(new CommonLabelEntity("10","600"));
        labels.add(new CommonLabelEntity("30", "1800"));
        return labels;
    }

    @Override
    public void onBinding(ActivityToolSecondcalcBinding binding) {
        this.calcBinding = binding;

        // buildItems runs once here, so the option objects stay the same for the screen's life and
        // identity checks against selectedOption keep working.
        binding.listView.setAdapter(new BaseBindingAdapter<CommonItemEntity, LayoutToolsItemBinding>(buildItems(), this, R.layout.layout_tools_item) {
            @Override
            public void bindItem(LayoutToolsItemBinding binding, int position, CommonItemEntity entity) {
                binding.tvLabel.setText(entity.getLabel());

                BaseBindingAdapter<CommonLabelEntity, LayoutToolsLabelBinding> adapter = new BaseBindingAdapter<CommonLabelEntity, LayoutToolsLabelBinding>(entity.getLabelList(), SecondCalcActivity.this, R.layout.layout_tools_label) {
                    @Override
                    public void bindItem(LayoutToolsLabelBinding binding, int position, CommonLabelEntity entity) {
                        binding.tvLabel.setText(entity.getLabel());

                        // Redraws go through the outer list, which rebuilds each grid adapter and
                        // re-evaluates this check.
                        binding.tvLabel.setSelected(selectedOption == entity);
                    }
                };
                binding.gridView.setAdapter(adapter);

                binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Looks the option up in this row's own list, since position is relative
                        // to the tapped grid.
                        selectedOption = entity.getLabelList().get(position);
                        displaySelected(selectedOption);
                        // This notifies the outer list adapter, not the grid adapter; rebinding
                        // every row is what clears highlights in rows that were not tapped.
                        notifyDataSetChanged();
                    }
                });
            }
        } );

        binding.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing selected yet, nothing to copy
                if (selectedOption == null) {
                    return;
                }
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the stored value string, the same text displaySelected showed.
                ClipData clipData = ClipData.newPlainText("Label", selectedOption.getValue());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.show("已复制到粘贴板");
            }
        });

    }

    /**
     * Writes the raw value string with no unit, so 2h shows "7200".
     */
    public final void displaySelected(CommonLabelEntity entity){
        calcBinding.resultText.setText(entity.getValue());
    }
}
