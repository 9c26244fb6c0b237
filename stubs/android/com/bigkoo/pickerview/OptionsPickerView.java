// Stand-in for Android-PickerView's OptionsPickerView (3.x API): a small working picker of one to three linked
// option lists. It inflates the layout given to Builder.setLayoutRes (its lists are ListViews with the ids
// options1, options2, options3, looked up by name), hands it to the CustomListener and shows it at the bottom
// of the activity's content view (or in a dialog with isDialog(true)). Clicking an item of a list selects it and
// refills the lists after it; returnData() reports the checked positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean dialog;
        private final int[] selected = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) { this.context = context; this.listener = listener; }

        public Builder setLayoutRes(int res, CustomListener listener) { layoutRes = res; customListener = listener; return this; }
        public Builder isDialog(boolean dialog) { this.dialog = dialog; return this; }
        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1; selected[1] = option2; selected[2] = option3;
            return this;
        }
        public OptionsPickerView build() { return new OptionsPickerView(this); }
    }

    private final Builder builder;
    private final View view;
    private final ListView[] lists = new ListView[3];
    private final int[] pos;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;

    private OptionsPickerView(Builder b) {
        builder = b;
        pos = b.selected.clone();
        // Without setLayoutRes the layout id stays 0 and the CustomListener stays null, so
        // building fails; Android-PickerView falls back to its own built-in layout instead.
        view = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            // The custom layout must hold ListViews named options1 to options3, where
            // Android-PickerView's own picker expects wheel views under those ids.
            lists[i] = (ListView) view.findViewById(b.context.getResources()
                    .getIdentifier("options" + (i + 1), "id", b.context.getPackageName()));
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    pos[level] = position;
                    for (int j = level + 1; j < 3; j++) pos[j] = 0;
                    fill();
                }
            });
        }
        b.customListener.customLayout(view);
    }

    public void setPicker(List<T> options1) { setPicker(options1, null, null); }

    public void setPicker(List<T> options1, List<List<T>> options2) { setPicker(options1, options2, null); }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1; items2 = options2; items3 = options3;
        fill();
    }

    private void fill() {
        show(0, items1);
        show(1, items2 == null ? null : items2.get(pos[0]));
        show(2, items3 == null ? null : items3.get(pos[0]).get(pos[1]));
    }

    private void show(int level, List<T> items) {
        ListView list = lists[level];
        list.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null || pos[level] >= items.size()) pos[level] = 0;
        if (items == null) return;
        list.setAdapter(new ArrayAdapter<T>(builder.context, android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(pos[level], true);
        list.setSelection(pos[level]);
    }

    public void show() {
        if (builder.dialog) {
            if (dialog == null) {
                dialog = new Dialog(builder.context);
                dialog.setContentView(view);
            }
            dialog.show();
        } else if (view.getParent() == null) {
            ViewGroup content = (ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void returnData() {
        builder.listener.onOptionsSelect(pos[0], pos[1], pos[2], null);
    }
}
