/*
 * Lets the user pick an Arabic digit or a place unit and shows its Chinese formal numeral, ready
 * to copy. buildItems supplies two labelled rows, each with its own grid adapter. Tapping a grid
 * cell stores that option in the single shared selectedOption, shows its value in resultText and
 * redraws the whole list so only that option stays highlighted. The copy button puts the current
 * value on the clipboard and does nothing before a first pick.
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
import com.cytevan.tool.databinding.ActivityToolWordfigureBinding;
import com.cytevan.tool.databinding.LayoutToolsItemBinding;
import com.cytevan.tool.databinding.LayoutToolsLabelBinding;
import com.cytevan.tool.entity.CommonItemEntity;
import com.cytevan.tool.entity.CommonLabelEntity;

import java.util.ArrayList;
import java.util.List;

public class WordfigureActivity extends CyteVanBaseActivity<ActivityToolWordfigureBinding> {

    /**
     * Shared by both rows and compared by identity, so choosing a unit clears a highlighted digit
     * and vice versa.
     */
    public CommonLabelEntity selectedOption;
    public ActivityToolWordfigureBinding wordBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_wordfigure);
        setTitleText("大写数字");
    }

    public final List<CommonItemEntity> buildItems(){
        List<CommonItemEntity> data = new ArrayList<>();
        List<CommonLabelEntity> labels = buildDigitOptions();
        data.add(new CommonItemEntity("数字", labels));

        List<CommonLabelEntity> units = buildUnitOptions();
        data.add(new CommonItemEntity("单位", units));
        return data;
    }

    /**
     * Each label is the everyday character and its value the formal form; 万 and 亿 map to
     * themselves.
     */
    public final List<CommonLabelEntity> buildUnitOptions(){
        List<CommonLabelEntity> labels = new ArrayList<>();
        labels.add(new CommonLabelEntity("百","佰"));
        labels.add(new CommonLabelEntity("千", "仟"));
        labels.add(new CommonLabelEntity("万","万"));
        labels.add(new CommonLabelEntity("亿","亿"));
        return labels;
    }

    /**
     * Maps 1 to 10 to their formal numerals, so tapping "3" shows 叁; 10 is also a single
     * character.
     */
    public final List<CommonLabelEntity> buildDigitOptions(){
        List<CommonLabelEntity> labels = new ArrayList<>();
        labels.add(new CommonLabelEntity("1", "壹"));
        labels.add(new CommonLabelEntity("2","贰"));
        labels.add(new CommonLabelEntity("3","叁"));
        labels.add(new CommonLabelEntity("4","肆"));
        labels.add(new CommonLabelEntity("5", "伍"));
        labels.add(new CommonLabelEntity("6", "陆"));
        labels.add(new CommonLabelEntity("7", "柒"));
        labels.add(new CommonLabelEntity("8", "捌"));
        labels.add(new CommonLabelEntity("9", "玖"));
        labels.add(new CommonLabelEntity("10", "拾"));
        return labels;
    }

    @Override
    public void onBinding(ActivityToolWordfigureBinding binding) {
        this.wordBinding = binding;

        // buildItems is called once, keeping the option objects fixed so the identity check on
        // selectedOption stays valid.
        binding.listView.setAdapter(new BaseBindingAdapter<CommonItemEntity, LayoutToolsItemBinding>(buildItems(), this, R.layout.layout_tools_item) {
            @Override
            public void bindItem(LayoutToolsItemBinding binding, int position, CommonItemEntity entity) {
                binding.tvLabel.setText(entity.getLabel());

                BaseBindingAdapter<CommonLabelEntity, LayoutToolsLabelBinding> adapter = new BaseBindingAdapter<CommonLabelEntity, LayoutToolsLabelBinding>(entity.getLabelList(), WordfigureActivity.this, R.layout.layout_tools_label) {
                    @Override
                    public void bindItem(LayoutToolsLabelBinding binding, int position, CommonLabelEntity entity) {
                        binding.tvLabel.setText(entity.getLabel());

                        binding.tvLabel.setSelected(selectedOption == entity);
                    }
                };
                binding.gridView.setAdapter(adapter);

                binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position is relative to the tapped grid, so the option comes from this
                        // row's own list.
                        selectedOption = entity.getLabelList().get(position);
                        displaySelected(selectedOption);
                        // Notifies the outer list adapter; rebinding every row rebuilds each grid
                        // adapter, which removes the highlight from the other row.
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
                // Copies the same value string that displaySelected put on screen.
                ClipData clipData = ClipData.newPlainText("Label", selectedOption.getValue());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.show("已复制到粘贴板");
            }
        });


    }

    /**
     * Shows only the chosen option's value, so 千 shows 仟; no digits and units are combined here.
     */
    public final void displaySelected(CommonLabelEntity entity){
        wordBinding.resultText.setText(entity.getValue());
    }
}
