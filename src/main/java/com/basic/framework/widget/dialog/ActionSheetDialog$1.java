package com.basic.framework.widget.dialog;

import android.view.View;

public class ActionSheetDialog$1 implements View.OnClickListener {
   public ActionSheetDialog actionSheet;

   @Override
   public void onClick(View v) {
       // Dismisses the sheet without calling any item listener.
       ActionSheetDialog.getDialog(actionSheet).dismiss();
   }
}
