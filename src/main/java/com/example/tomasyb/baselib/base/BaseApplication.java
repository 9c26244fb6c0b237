package com.example.tomasyb.baselib.base;

import android.app.Application;
import android.content.Context;

/** Application base: keeps the application for {@link #getAppContext()}. */
public class BaseApplication extends Application {
    private static Application app;

    public BaseApplication() {
        app = this;
    }

    public static Context getAppContext() {
        return app;
    }
}
