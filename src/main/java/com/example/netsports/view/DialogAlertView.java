/*
 * Shows a Dialog whose content is a layout inflated ahead of time, drawn 90% opaque, 500 pixels
 * wide and centred horizontally. setView must be called before the dialog is first shown, because
 * onCreate hands the inflated view to setContentView and runs only once.
 */
package com.example.netsports.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogAlertView extends Dialog {
  private LayoutInflater inflater;
  private Context mContext;
  private View dialog;
  private int screenWidth;

  public DialogAlertView(Context context) {
    super(context);
    mContext = context;
    inflater = LayoutInflater.from(mContext);
  }

  public DialogAlertView(Context context, int theme) {
    super(context, theme);
    mContext = context;
    inflater = LayoutInflater.from(mContext);
  }

  public void setView(int layoutId) {
    // The view is inflated with no parent. Calling this again after onCreate has run changes the
    // field but not what the dialog displays.
    dialog = inflater.inflate(layoutId, null);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(dialog);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数

     lp.alpha = 0.9f; // 透明度
     // The width is in raw pixels rather than density-independent units, so the dialog covers a
     // different share of the screen on different devices.
     lp.width=500;
    dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
     dialogWindow.setAttributes(lp);
  }

  protected void onStop() {
    super.onStop();
  }
}
