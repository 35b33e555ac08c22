/*
 * Generates random passwords from a chosen length and character classes and keeps a newest-first
 * history that survives across sessions. onBinding first loads the history from Store, then builds
 * a two-row option list. Tapping a label updates the option fields and calls generatePassword,
 * which shows the result, pushes it to the front of historyPwds and redraws the history. The
 * history adapter holds that same list object, so in-place changes appear after
 * notifyDataSetChanged, and onDestroy trims the list to 20 and writes it back as JSON.
 */
package com.cytevan.tool.module.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.adapter.BaseBindingAdapter;
import com.basic.framework.store.Store;
import com.cytevan.tool.CyteVanBaseActivity;
import com.cytevan.tool.R;
import com.cytevan.tool.databinding.ActivityToolRandpwdBinding;
import com.cytevan.tool.databinding.LayoutPwdHistoryBinding;
import com.cytevan.tool.databinding.LayoutToolsItemBinding;
import com.cytevan.tool.databinding.LayoutToolsLabelBinding;
import com.cytevan.tool.entity.CommonItemEntity;
import com.cytevan.tool.entity.CommonLabelEntity;
import com.cytevan.tool.util.PasswordUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RandPwdActivity extends CyteVanBaseActivity<ActivityToolRandpwdBinding> {

    /**
     * The length label last tapped, compared by identity; it is null until the user taps one, and
     * its value string is parsed as the length.
     */
    public CommonLabelEntity lengthOption;
    /**
     * These three are recreated by buildCharsetLabels and matched by identity, so only the
     * selected flag of these exact objects reaches the generator.
     */
    public CommonLabelEntity numberOption;
    public CommonLabelEntity upperOption;
    public CommonLabelEntity lowerOption;
    public ActivityToolRandpwdBinding pwdBinding;
    public BaseBindingAdapter<String, LayoutPwdHistoryBinding> historyAdapter;
    /**
     * The newest password is at index 0; the same list is passed to historyAdapter and serialised
     * by saveHistoryToStore, so it must be mutated in place rather than replaced after binding.
     */
    public List<String> historyPwds;

    /**
     * Reads the displayed password rather than taking a parameter, so it must run after resultText
     * is set; an empty result adds nothing.
     */
    public final void saveHistory(){
        String text = pwdBinding.resultText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            historyPwds.add(0, text);
            trimHistory();
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the first 20 entries, which are the newest, in the same list the history adapter shows.
     */
    public final void trimHistory(){
        if (historyPwds == null) return;
        if (historyPwds.size() > 20){
            // Clearing the tail view removes entries in place, so 23 entries lose the 3 oldest at
            // indexes 20 to 22.
            historyPwds.subList(20, historyPwds.size()).clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_randpwd);
        setTitleText("随机密码");
    }

    public final List<CommonItemEntity> buildItems(){
        List<CommonItemEntity> data = new ArrayList<>();
        List<CommonLabelEntity> labels = buildCharsetLabels();
        data.add(new CommonItemEntity("单位", labels));

        List<CommonLabelEntity> lengths = buildLengthLabels();
        data.add(new CommonItemEntity("密码位数", lengths));
        return data;
    }

    /**
     * Each value equals its label; generatePassword parses the value, so "16" requests 16
     * characters.
     */
    public final List<CommonLabelEntity> buildLengthLabels(){
        List<CommonLabelEntity> labels = new ArrayList<>();
        labels.add(new CommonLabelEntity("3","3"));
        labels.add(new CommonLabelEntity("6", "6"));
        labels.add(new CommonLabelEntity("8","8"));
        labels.add(new CommonLabelEntity("10","10"));
        labels.add(new CommonLabelEntity("12","12"));
        labels.add(new CommonLabelEntity("16","16"));
        labels.add(new CommonLabelEntity("20", "20"));
        labels.add(new CommonLabelEntity("25","25"));
        labels.add(new CommonLabelEntity("30","30"));
        labels.add(new CommonLabelEntity("50","50"));
        return labels;
    }

    /**
     * Values are empty because only the selected flag matters for these labels.
     */
    public final List<CommonLabelEntity> buildCharsetLabels(){
        List<CommonLabelEntity> labels = new ArrayList<>();
        numberOption = new CommonLabelEntity("数字", "");
        upperOption = new CommonLabelEntity("大写字母", "");
        lowerOption = new CommonLabelEntity("小写字母", "");
        labels.add(numberOption);
        labels.add(upperOption);
        labels.add(lowerOption);
        return labels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // History is persisted only here, after trimming, under the key "historyPwds".
        saveHistoryToStore();
    }

    /**
     * Any failure while reading or parsing the stored JSON, including no stored value, leaves an
     * empty list instead of a partial one.
     */
    public final void loadHistory(){
        try {
            this.historyPwds = new ArrayList<>();
            // Expects a JSON array of strings, the shape saveHistoryToStore writes with Gson.
            JsonArray array = new JsonParser().parse(Store.getInstance().getString("historyPwds")).getAsJsonArray();
            Iterator<JsonElement> iterator = array.iterator();
            while(iterator.hasNext()){
                historyPwds.add(iterator.next().getAsString());

            }

        } catch (Exception e) {
            this.historyPwds = new ArrayList<>();
        }
    }

    public final void saveHistoryToStore(){
        trimHistory();
        Gson gson = new Gson();
        String json = gson.toJson(historyPwds);
        Store.getInstance().putString("historyPwds", json);
    }

    @Override
    public void onBinding(ActivityToolRandpwdBinding binding) {
        // Must come before historyAdapter is created, since that adapter captures the list
        // reference assigned here.
        loadHistory();
        this.pwdBinding = binding;
        binding.listView.setAdapter(new BaseBindingAdapter<CommonItemEntity, LayoutToolsItemBinding>(buildItems(), this, R.layout.layout_tools_item) {
            @Override
            public void bindItem(LayoutToolsItemBinding binding, int position, CommonItemEntity entity) {
                binding.tvLabel.setText(entity.getLabel());

                BaseBindingAdapter<CommonLabelEntity, LayoutToolsLabelBinding> adapter = new BaseBindingAdapter<CommonLabelEntity, LayoutToolsLabelBinding>(entity.getLabelList(), RandPwdActivity.this, R.layout.layout_tools_label) {
                    @Override
                    public void bindItem(LayoutToolsLabelBinding binding, int position, CommonLabelEntity entity) {
                        binding.tvLabel.setText(entity.getLabel());

                        // A length label is lit only when it is the one held in lengthOption;
                        // charset labels then override this with their own flag below.
                        binding.tvLabel.setSelected(lengthOption == entity);

                        if (numberOption == entity || upperOption == entity || lowerOption == entity) {
                            binding.tvLabel.setSelected(entity.isSelected());
                        }

                        binding.getRoot().setOnClickListener(v -> {
                            // Charset labels toggle independently, while any other label replaces
                            // the single chosen length; either way the grid is redrawn and a new
                            // password is generated at once.
                            if (numberOption == entity || upperOption == entity || lowerOption == entity) {
                                entity.setSelected(!entity.isSelected());
                            }else{
                                lengthOption = entity;
                            }
                            notifyDataSetChanged();
                            generatePassword();
                        });
                    }
                };
                binding.gridView.setAdapter(adapter);
            }
        } );

        binding.copyText.setOnClickListener(v->{
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", pwdBinding.resultText.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.show("已复制到粘贴板");
        });


        // Shows historyPwds directly, so saveHistory and the remove button only need to notify it.
        historyAdapter = new BaseBindingAdapter<String, LayoutPwdHistoryBinding>(historyPwds, RandPwdActivity.this, R.layout.layout_pwd_history) {
            @Override
            public void bindItem(LayoutPwdHistoryBinding binding, int position, String entity) {
                binding.text.setText(entity);

                binding.removeImage.setOnClickListener(view -> {
                    // List.remove(Object) drops the first equal string, which among duplicate
                    // passwords is the newest copy.
                    historyPwds.remove(entity);
                    notifyDataSetChanged();
                });
            }
        };

        binding.historyList.setAdapter(historyAdapter);



    }

    /**
     * 生成密码
     */
    public final void generatePassword(){
        // Until a length is chosen, lengthOption is null and the parse throws; the empty catch
        // then skips output and history, and lengths below 3 are skipped the same way.
        try {
            int length = Integer.parseInt(lengthOption.getValue());
            if (length <3){
                return;
            }
            pwdBinding.resultText.setText(PasswordUtils.generatePassword(length, numberOption.isSelected(), upperOption.isSelected(), lowerOption.isSelected()));
            saveHistory();
        }catch (Exception e){

        }

    }
}
