package com.basic.framework.widget.dialog;

import android.view.View;

public class ActionSheetDialog$2 implements View.OnClickListener {
   public ActionSheetDialog.OnSheetItemClickListener listener;
   public int position;
   public ActionSheetDialog actionSheet;

   @Override
   public void onClick(View v) {
       // The listener runs before the dismiss, with the index captured for this item.
       listener.onSheetItemClick(position);
       ActionSheetDialog.getDialog(actionSheet).dismiss();
   }
}
