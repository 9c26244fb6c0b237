/*
 * Vertical tab with an icon above a small title, both tinted by one colour that follows the
 * selected state. The selected colour defaults to blue; setType can swap it, then reapplies the
 * tint.
 */
package com.example.tomasyb.baselib.widget.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A tab: icon over title, tinted by its selected state; type "hanzhong" uses that build's colours. */
public class BottomBarTab extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private int selectedColor = 0xFF2B7CF6;

    public BottomBarTab(Context context, int iconRes, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 4 dp, truncated to whole pixels; the icon is six times this, e.g. 6 px and 36 px at
        // density 1.5.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams(pad * 6, pad * 6));
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(11);
        addView(title);
        setSelected(false);
    }

    public void setType(String type) {
        if ("hanzhong".equals(type)) {
            selectedColor = 0xFFC8102E;
            // Reapplies the current state so the new colour shows at once, even on a tab that is
            // already selected.
            setSelected(isSelected());
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Tinting is skipped for any call made before title and icon have been assigned.
        if (title != null) {
            // Grey when unselected; the same colour goes to the text and to the icon's filter.
            int color = selected ? selectedColor : 0xFF999999;
            title.setTextColor(color);
            icon.setColorFilter(color);
        }
    }
}
