/*
 * Title bar view built in code: three TextViews in a RelativeLayout, each 48 dp tall, placed left,
 * centre and right by one layout rule apiece. Back and menu clicks go to listeners the caller may
 * set later; the click handlers read the listener fields on each click, so a listener set after
 * construction still applies. All sizes go through a local dp helper that truncates.
 */
package com.example.tomasyb.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;

/**
 * Title bar: a back button on the left (shown at first; without a listener it finishes the activity),
 * the title in the middle, a menu button on the right (hidden at first).
 * setBackHidden(true) / setMenuHidden(true) SHOW the button, false hides it.
 */
public class HeadView extends RelativeLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;
    /**
     * When null, a back click finishes the hosting activity instead.
     */
    private OnBackListener backListener;
    private OnMenuListener menuListener;

    public interface OnBackListener {
        void onBack(View v);
    }

    public interface OnMenuListener {
        void onClickMenu(View tv);
    }

    /**
     * Only the XML-inflation constructor exists, so the view is meant to be declared in a layout.
     */
    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));
        // Each child gets a fixed id, so the ids must exist as resources.
        back = add(R.id.baselib_head_back, "返回", ALIGN_PARENT_LEFT);
        title = add(R.id.baselib_head_title, "", CENTER_IN_PARENT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine();
        // One line, cut with an ellipsis at the end; together with the 50 dp side margins, this
        // keeps a long title clear of the two buttons.
        title.setEllipsize(TextUtils.TruncateAt.END);
        ((LayoutParams) title.getLayoutParams()).setMargins(dp(50), 0, dp(50), 0);
        menu = add(R.id.baselib_head_menu, "", ALIGN_PARENT_RIGHT);
        // Stays GONE until setMenuHidden(true) is called.
        menu.setVisibility(GONE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener takes over completely. Without one, the click finishes the
                // context if it is an Activity, and otherwise does nothing.
                if (backListener != null) {
                    backListener.onBack(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no menu listener the click is ignored.
                if (menuListener != null) {
                    menuListener.onClickMenu(v);
                }
            }
        });
    }

    /**
     * Creates a centred, dark-grey TextView of wrap width and 48 dp height with 14 dp side
     * padding. It adds the view to this layout under one RelativeLayout rule.
     */
    private TextView add(int id, String text, int rule) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(14), 0, dp(14), 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    private int dp(int value) {
        // Truncates instead of rounding. At density 1.5, dp(48) = 72 and dp(50) = 75; at density
        // 2.75, dp(14) = 38.5, which becomes 38.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** true shows the back button. */
    public void setBackHidden(boolean show) {
        back.setVisibility(show ? VISIBLE : GONE);
    }

    /** true shows the menu button. */
    public void setMenuHidden(boolean show) {
        menu.setVisibility(show ? VISIBLE : GONE);
    }

    /** Icon left of the menu button's text. */
    public void setMenuTextDrawableLeft(int resId) {
        // Passing 0 removes the icon; the other three sides are always cleared.
        menu.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setBackListener(OnBackListener listener) {
        backListener = listener;
    }

    public void setMenuListener(OnMenuListener listener) {
        menuListener = listener;
    }
}
