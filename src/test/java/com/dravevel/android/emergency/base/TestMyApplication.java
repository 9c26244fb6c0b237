package com.dravevel.android.emergency.base;

import com.example.tomasyb.baselib.base.AppManager;

/** Robolectric's application in every test (found by its name): no earlier test's screen stays on AppManager's stack. */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().AppExit(this, false);
    }
}
