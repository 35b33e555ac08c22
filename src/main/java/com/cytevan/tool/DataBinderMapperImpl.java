/*
 * Maps layout resources to their generated binding classes for the data binding runtime.
 * getDataBinder turns a layout id into a local number from 1 to 26 through layoutIdMap, checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId does the reverse lookup from tag to layout id. Layouts not listed here give null or
 * 0, and collectDependencies supplies two further mappers from libraries. Adding a layout means
 * keeping three places in step: a layoutIdMap entry, a switch case with its tag string, and an
 * InnerLayoutIdLookup entry.
 */
package com.cytevan.tool;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.tool.databinding.ActivityAnalogTelephoneBindingImpl;
import com.cytevan.tool.databinding.ActivityChargeToAnAccountBindingImpl;
import com.cytevan.tool.databinding.ActivityLoginAcitivityBindingImpl;
import com.cytevan.tool.databinding.ActivityLoginOrRegistBindingImpl;
import com.cytevan.tool.databinding.ActivityMainBindingImpl;
import com.cytevan.tool.databinding.ActivityMortgageCalculatorBindingImpl;
import com.cytevan.tool.databinding.ActivityRecordsBindingImpl;
import com.cytevan.tool.databinding.ActivityToolCalcBindingImpl;
import com.cytevan.tool.databinding.ActivityToolRandpwdBindingImpl;
import com.cytevan.tool.databinding.ActivityToolSecondcalcBindingImpl;
import com.cytevan.tool.databinding.ActivityToolWordfigureBindingImpl;
import com.cytevan.tool.databinding.ActivityWebBindingImpl;
import com.cytevan.tool.databinding.DialogCnsmartDialogBindingImpl;
import com.cytevan.tool.databinding.FragmentHomeBindingImpl;
import com.cytevan.tool.databinding.FragmentMineBindingImpl;
import com.cytevan.tool.databinding.LayoutListItemBindingImpl;
import com.cytevan.tool.databinding.LayoutMineMenuItemBindingImpl;
import com.cytevan.tool.databinding.LayoutMortgageItemBindingImpl;
import com.cytevan.tool.databinding.LayoutPopupBindingImpl;
import com.cytevan.tool.databinding.LayoutPwdHistoryBindingImpl;
import com.cytevan.tool.databinding.LayoutRecordeItemBindingImpl;
import com.cytevan.tool.databinding.LayoutTabBindingImpl;
import com.cytevan.tool.databinding.LayoutToolItemBindingImpl;
import com.cytevan.tool.databinding.LayoutToolKeyBindingImpl;
import com.cytevan.tool.databinding.LayoutToolsItemBindingImpl;
import com.cytevan.tool.databinding.LayoutToolsLabelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local case numbers; 26 is only the initial capacity,
   * so more entries still fit.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(26);
  static {
    // Each number must be unique and positive and must match a switch case below, because 0 is
    // what SparseIntArray.get returns for a missing key.
    layoutIdMap.put(R.layout.activity_analog_telephone, 1);
    layoutIdMap.put(R.layout.activity_charge_to_an_account, 2);
    layoutIdMap.put(R.layout.activity_login_acitivity, 3);
    layoutIdMap.put(R.layout.activity_login_or_regist, 4);
    layoutIdMap.put(R.layout.activity_main, 5);
    layoutIdMap.put(R.layout.activity_mortgage_calculator, 6);
    layoutIdMap.put(R.layout.activity_records, 7);
    layoutIdMap.put(R.layout.activity_tool_calc, 8);
    layoutIdMap.put(R.layout.activity_tool_randpwd, 9);
    layoutIdMap.put(R.layout.activity_tool_secondcalc, 10);
    layoutIdMap.put(R.layout.activity_tool_wordfigure, 11);
    layoutIdMap.put(R.layout.activity_web, 12);
    layoutIdMap.put(R.layout.dialog_cnsmart_dialog, 13);
    layoutIdMap.put(R.layout.fragment_home, 14);
    layoutIdMap.put(R.layout.fragment_mine, 15);
    layoutIdMap.put(R.layout.layout_list_item, 16);
    layoutIdMap.put(R.layout.layout_mine_menu_item, 17);
    layoutIdMap.put(R.layout.layout_mortgage_item, 18);
    layoutIdMap.put(R.layout.layout_popup, 19);
    layoutIdMap.put(R.layout.layout_pwd_history, 20);
    layoutIdMap.put(R.layout.layout_recorde_item, 21);
    layoutIdMap.put(R.layout.layout_tab, 22);
    layoutIdMap.put(R.layout.layout_tool_item, 23);
    layoutIdMap.put(R.layout.layout_tool_key, 24);
    layoutIdMap.put(R.layout.layout_tools_item, 25);
    // The numbering follows the layout names in sorted order, activity_ names first. A number only
    // has to match its switch case, so a new layout can take 27.
    layoutIdMap.put(R.layout.layout_tools_label, 26);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that is not in the map comes back as 0, so the method skips the tag check and returns
    // null for any layout it does not know.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout still
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with RuntimeException, a different exception
      // type from the wrong-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout; any other non-null tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // Cases 1 to 12 cover the activity_ layouts, in the same order as layoutIdMap.
        case  1: {
          if ("layout/activity_analog_telephone_0".equals(tag)) {
            return new ActivityAnalogTelephoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_analog_telephone is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_charge_to_an_account_0".equals(tag)) {
            return new ActivityChargeToAnAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_to_an_account is invalid. Received: " + tag);
        }
        case  3: {
          // The tag text must match the layout name exactly as spelled in R.layout, here
          // activity_login_acitivity. Renaming it means changing this string, the layoutIdMap key
          // and the sKeys entry together.
          if ("layout/activity_login_acitivity_0".equals(tag)) {
            return new ActivityLoginAcitivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_acitivity is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_login_or_regist_0".equals(tag)) {
            return new ActivityLoginOrRegistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_or_regist is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_main maps to 5, so a root tagged layout/activity_main_0 yields
        // an ActivityMainBindingImpl, while a tag such as layout/activity_main_1 throws.
        case  5: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_mortgage_calculator_0".equals(tag)) {
            return new ActivityMortgageCalculatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mortgage_calculator is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_records_0".equals(tag)) {
            return new ActivityRecordsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_tool_calc_0".equals(tag)) {
            return new ActivityToolCalcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_calc is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_tool_randpwd_0".equals(tag)) {
            return new ActivityToolRandpwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_randpwd is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_tool_secondcalc_0".equals(tag)) {
            return new ActivityToolSecondcalcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_secondcalc is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_tool_wordfigure_0".equals(tag)) {
            return new ActivityToolWordfigureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_wordfigure is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Case 13 is the only dialog_ layout; cases 14 and 15 are the two fragment_ layouts.
        case  13: {
          if ("layout/dialog_cnsmart_dialog_0".equals(tag)) {
            return new DialogCnsmartDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cnsmart_dialog is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Cases 16 to 26 are the layout_ prefixed layouts; each is built the same way, from its
        // own tag.
        case  16: {
          if ("layout/layout_list_item_0".equals(tag)) {
            return new LayoutListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/layout_mine_menu_item_0".equals(tag)) {
            return new LayoutMineMenuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_menu_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_mortgage_item_0".equals(tag)) {
            return new LayoutMortgageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mortgage_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_popup_0".equals(tag)) {
            return new LayoutPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_pwd_history_0".equals(tag)) {
            return new LayoutPwdHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pwd_history is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_recorde_item_0".equals(tag)) {
            return new LayoutRecordeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recorde_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/layout_tab_0".equals(tag)) {
            return new LayoutTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/layout_tool_item_0".equals(tag)) {
            return new LayoutToolItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/layout_tool_key_0".equals(tag)) {
            return new LayoutToolKeyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_key is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/layout_tools_item_0".equals(tag)) {
            return new LayoutToolsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tools_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/layout_tools_label_0".equals(tag)) {
            return new LayoutToolsLabelBindingImpl(bindingComponent, view);
          }
          // This is the last case; a new layout needs its case added after it with the next free
          // number.
          throw new IllegalArgumentException("The tag for layout_tools_label is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids. A known id always either returns a binding or throws,
    // since every case from 1 to 26 ends in a return or a throw.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout, a missing tag still throws here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes this overload returns null for every
      // layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same value as a null tag. For example, layout/fragment_home_0 gives
    // R.layout.fragment_home.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so the map is built when the JVM first initializes this class on a
   * getLayoutId call, not when the mapper itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);
    static {
      // Each key must equal the tag string that the matching switch case checks, so getLayoutId
      // and getDataBinder agree in both directions.
      sKeys.put("layout/activity_analog_telephone_0", R.layout.activity_analog_telephone);
      sKeys.put("layout/activity_charge_to_an_account_0", R.layout.activity_charge_to_an_account);
      sKeys.put("layout/activity_login_acitivity_0", R.layout.activity_login_acitivity);
      sKeys.put("layout/activity_login_or_regist_0", R.layout.activity_login_or_regist);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mortgage_calculator_0", R.layout.activity_mortgage_calculator);
      sKeys.put("layout/activity_records_0", R.layout.activity_records);
      sKeys.put("layout/activity_tool_calc_0", R.layout.activity_tool_calc);
      sKeys.put("layout/activity_tool_randpwd_0", R.layout.activity_tool_randpwd);
      sKeys.put("layout/activity_tool_secondcalc_0", R.layout.activity_tool_secondcalc);
      sKeys.put("layout/activity_tool_wordfigure_0", R.layout.activity_tool_wordfigure);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_cnsmart_dialog_0", R.layout.dialog_cnsmart_dialog);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/layout_list_item_0", R.layout.layout_list_item);
      sKeys.put("layout/layout_mine_menu_item_0", R.layout.layout_mine_menu_item);
      sKeys.put("layout/layout_mortgage_item_0", R.layout.layout_mortgage_item);
      sKeys.put("layout/layout_popup_0", R.layout.layout_popup);
      sKeys.put("layout/layout_pwd_history_0", R.layout.layout_pwd_history);
      sKeys.put("layout/layout_recorde_item_0", R.layout.layout_recorde_item);
      sKeys.put("layout/layout_tab_0", R.layout.layout_tab);
      sKeys.put("layout/layout_tool_item_0", R.layout.layout_tool_item);
      sKeys.put("layout/layout_tool_key_0", R.layout.layout_tool_key);
      sKeys.put("layout/layout_tools_item_0", R.layout.layout_tools_item);
      sKeys.put("layout/layout_tools_label_0", R.layout.layout_tools_label);
    }
  }

  /**
   * Maps the id 0 to the name _all; 2 is only the initial capacity.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, holding the base adapters mapper and the
    // com.basic.framework mapper, so layouts defined in those libraries can be resolved through
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.basic.framework.DataBinderMapperImpl());
    return result;
  }
}
