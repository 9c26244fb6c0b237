// Stand-in for the flow-layout library's NestedRecyclerView: a RecyclerView for use inside another scrolling
// list, so it leaves scrolling to its parent.
package com.library.flowlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
