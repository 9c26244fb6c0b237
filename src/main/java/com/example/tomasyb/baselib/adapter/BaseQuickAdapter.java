/*
 * Positions are shifted by headerCount: with a header shown, position 0 is the header and data
 * item n sits at position n+1. The adapter keeps the caller's list, not a copy, so callers change
 * it in place and then notify. Load-more depends on two flags. loadMoreEnabled is set by
 * setOnLoadMoreListener and cleared by loadMoreEnd. loading blocks further requests until
 * loadMoreComplete or loadMoreEnd clears it.
 */
package com.example.tomasyb.baselib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: one item layout filled by convert(), an optional header view at
 * position 0, and load-more: when the last item is bound while loading is enabled the listener is
 * asked once, until loadMoreComplete() / loadMoreEnd().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View type of the header row; every item row uses 0.
     */
    private static final int TYPE_HEADER = 0x111;
    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private boolean loading;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes a new empty list that only this adapter holds.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    private int headerCount() {
        // The header counts only while its container has a child, so removing the last header view
        // also lowers getItemCount by one.
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // The header container is a single view reused by every header holder; it is detached
            // from any former parent first, since a view can have only one parent.
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            view = headerLayout;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Removes the header offset: with a header, position 3 binds data index 2.
        convert(holder, data.get(position - headerCount()));
        // Fires when the last row is bound; with a header and 10 items that is position 10.
        // loading is set at once, so binding that row again does not ask twice.
        if (position == getItemCount() - 1 && loadMoreEnabled && !loading && loadMoreListener != null) {
            loading = true;
            // Posted instead of called directly, so the listener runs after the current bind and
            // can change the data outside it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    /** Shows view as the only header. */
    public void setHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Clearing first keeps at most one header view in the container.
        headerLayout.removeAllViews();
        if (header.getParent() != null) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        // Acts only while a header is shown.
        if (headerCount() > 0) {
            headerLayout.removeView(header);
            notifyDataSetChanged();
        }
    }

    /** Also enables load-more. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnabled = true;
    }

    public void setEnableLoadMore(boolean enable) {
        // Does not reset loading; after a request, loadMoreComplete is still needed before the
        // next one can fire.
        loadMoreEnabled = enable;
    }

    /** The page asked for has arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnabled = false;
    }
}
