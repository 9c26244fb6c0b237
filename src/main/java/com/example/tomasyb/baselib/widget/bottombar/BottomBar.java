/*
 * Horizontal row of equal-width tabs that tracks one selected index. A tab's click handler calls
 * setCurrentItem with the index the tab got when added. setCurrentItem updates each tab's selected
 * state and then reports to the listener.
 */
package com.example.tomasyb.baselib.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Row of tabs; a click selects a tab and tells the listener. The first tab starts selected. */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    /**
     * Starts at 0, so the first tab added is shown selected.
     */
    private int current;
    private OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The tab's index is fixed at add time and captured by its click handler.
        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        tab.setSelected(position == current);
        tabs.add(tab);
        // Zero width with weight 1 gives every tab an equal share of the row.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at position; the listener hears of a change or a reselection. */
    public void setCurrentItem(int position) {
        int pre = current;
        // Clicking the selected tab only reports a reselect; nothing changes state.
        if (position == pre) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        current = position;
        // pre and position must both be indexes of added tabs, so this works only after tabs have
        // been added.
        tabs.get(pre).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            // onTabSelected comes before onTabUnselected. For example, moving from tab 0 to tab 2
            // calls onTabSelected(2, 0), then onTabUnselected(0).
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }
}
