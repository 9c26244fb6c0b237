/*
 * Builder collects option texts and listeners in two parallel lists, and create builds the dialog
 * from them. The dialog is a full-width white column of centred rows at the bottom of the screen,
 * without a title bar. Sheets must be added before create: rows are built then, but clicks check
 * the listener list as it is when tapped.
 */
package com.dravevel.android.emergency.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项弹窗：new IMSheetDialog.Builder(activity).addSheet(文字, 监听).create().show()；
 * 点一项调用它的监听（dialog, 序号），最后一项“取消”关闭弹窗。
 */
public class IMSheetDialog extends Dialog {

    public IMSheetDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * texts and listeners always grow together in addSheet, so index i of one matches index i
         * of the other.
         */
        private final List<String> texts = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addSheet(String text, DialogInterface.OnClickListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public IMSheetDialog create() {
            final IMSheetDialog dialog = new IMSheetDialog(context);
            LinearLayout sheets = new LinearLayout(context);
            sheets.setOrientation(LinearLayout.VERTICAL);
            sheets.setBackgroundColor(Color.WHITE);
            // Runs one step past the last text to add the cancel row: with 2 sheets, i takes 0, 1
            // and 2, and row 2 is 取消.
            for (int i = 0; i <= texts.size(); i++) {
                final int which = i;
                TextView item = new TextView(context);
                item.setText(i < texts.size() ? texts.get(i) : "取消");
                item.setTextColor(i < texts.size() ? 0xFF333333 : 0xFF888888);
                item.setTextSize(16);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, 40, 0, 40);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A sheet's row leaves the dialog open unless its listener dismisses it;
                        // only the cancel row dismisses here.
                        if (which < listeners.size()) {
                            listeners.get(which).onClick(dialog, which);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                sheets.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Must come before setContentView, because window features can no longer be requested
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(sheets);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Set after the content so the window spans the full screen width instead of the
            // dialog's default width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
