/*
 * Base fragment that inflates its layout, binds views to it, and runs the subclass hooks once the
 * view exists.
 */
package com.example.tomasyb.baselib.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/** Fragment base: inflates getLayoutResource(), binds views, then initPresenter() and initView(). */
public abstract class BaseFragment extends Fragment {
    /** Typeface for chart labels. */
    protected Typeface mTfLight = Typeface.DEFAULT;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned and bound the view, so bound fields are set when
        // both hooks run.
        initPresenter();
        initView();
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initPresenter();
}
