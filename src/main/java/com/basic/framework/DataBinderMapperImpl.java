/*
 * Creates data-binding objects for three layouts: a layout resource ID is turned into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP, the view's tag string is checked against the
 * one expected for that layout, and the matching binding class is constructed. getLayoutId runs
 * the other way, from tag string back to resource ID through InnerLayoutIdLookup. Layouts not
 * registered here are left to the mapper that collectDependencies returns.
 */
package com.basic.framework;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.basic.framework.databinding.LayoutDigtalPasswordDialogBindingImpl;
import com.basic.framework.databinding.LayoutInputItemBindingImpl;
import com.basic.framework.databinding.LayoutPasswordItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get yields 0 for an unknown key, so 0 can
   * mean no match.
   */
  private static final int LAYOUT_LAYOUTDIGTALPASSWORDDIALOG = 1;

  private static final int LAYOUT_LAYOUTINPUTITEM = 2;

  private static final int LAYOUT_LAYOUTPASSWORDITEM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.basic.framework.R.layout.layout_digtal_password_dialog, LAYOUT_LAYOUTDIGTALPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.basic.framework.R.layout.layout_input_item, LAYOUT_LAYOUTINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.basic.framework.R.layout.layout_password_item, LAYOUT_LAYOUTPASSWORDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout ID outside the three registered ones this is 0, the check below fails and the
    // method returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag throws; a tag that differs from the expected string,
      // such as one ending in a suffix other than _0, throws IllegalArgumentException naming the
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDIGTALPASSWORDDIALOG: {
          if("layout/layout_digtal_password_dialog_0".equals(tag)) {
            return new LayoutDigtalPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_digtal_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUTITEM: {
          if("layout/layout_input_item_0".equals(tag)) {
            return new LayoutInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORDITEM: {
          if("layout/layout_password_item_0".equals(tag)) {
            return new LayoutPasswordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so after the tag check this overload returns null for every
      // layout ID.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not present in InnerLayoutIdLookup, gives 0.
    if (tag == null) {
        return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to resource IDs for the same three layouts, the reverse direction of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_digtal_password_dialog_0", com.basic.framework.R.layout.layout_digtal_password_dialog);
      sKeys.put("layout/layout_input_item_0", com.basic.framework.R.layout.layout_input_item);
      sKeys.put("layout/layout_password_item_0", com.basic.framework.R.layout.layout_password_item);
    }
  }
}
