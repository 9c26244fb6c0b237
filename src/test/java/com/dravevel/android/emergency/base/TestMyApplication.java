package com.dravevel.android.emergency.base;

import com.example.tomasyb.baselib.base.AppManager;

/**
 * Robolectric uses this in place of MyApplication in every test (by its name): each test starts as a fresh
 * start of the app, with no screen of an earlier test left on AppManager's stack.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().AppExit(this, false);
    }
}
