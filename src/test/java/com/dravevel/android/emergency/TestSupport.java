package com.dravevel.android.emergency;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.emergency.http.HttpApiService;
import com.example.tomasyb.baselib.util.SPUtils;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.fail;

/** Shared test helpers: the backend replacement, a logged-in session, waiting for the network. */
public final class TestSupport {
    private static BackendServer server;

    private TestSupport() {
    }

    /** Starts the backend replacement once; sem.server points the app at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start();
        }
        return server;
    }

    /** Stores the session of the first test user as LoginActivity does and puts its appKey in the request map. */
    public static void loggedIn() {
        server();
        SPUtils sp = SPUtils.getInstance();
        sp.put("appKey", "key-13800000000");
        sp.put("phone", "13800000000");
        sp.put("name", "测试用户");
        sp.put("region", "610700");
        sp.put("area", "汉中市");
        sp.put("auth", "");
        HttpApiService.REQUESTMAP.put("appKey", "key-13800000000");
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 8000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Every visible text below the view, joined by '|'. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
