/*
 * Base screen that registers itself with AppManager, builds its layout and binds views in
 * onCreate, then hands setup to subclass hooks. Rx subscriptions added through addDisposable are
 * tied to the screen's life and cut in onDestroy.
 */
package com.example.tomasyb.baselib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Screen base: sets getLayoutId(), binds views, then initPresenter() and initView(). */
public abstract class BaseActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so AppManager.currentActivity already returns this
        // screen while the hooks run.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    /** Disposed when the screen is destroyed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Once disposed, the CompositeDisposable disposes anything added later straight away.
        disposables.dispose();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();
}
