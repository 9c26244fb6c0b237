package com.dravevel.android.emergency;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tomasyb.baselib.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the other builds' tabs: a fragment attached as the host does, finding and clicking shown texts. */
public final class TabsSupport {
    private TabsSupport() {
    }

    /** Logged in as the first user with 汉中市 (610700) selected, the fragment added to a plain activity. */
    public static <F extends Fragment> F attach(F fragment) {
        TestSupport.loggedIn();
        SPUtils.getInstance().put("region_selected", "610700");
        SPUtils.getInstance().put("area_selected", "汉中市");
        AppCompatActivity a = Robolectric.setupActivity(AppCompatActivity.class);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Waits until a view below root shows exactly this text, and returns it. */
    public static View waitFor(final View root, final String text) {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, text) != null;
            }
        });
        return find(root, text);
    }

    /** Clicks the view showing text, or its nearest ancestor that listens for clicks; returns the activity it started. */
    public static Intent click(View root, String text) {
        View v = waitFor(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        v.performClick();
        return app.getNextStartedActivity();
    }

    /** The list item (child of a RecyclerView) holding the view that shows text. */
    public static View itemOf(View root, String text) {
        View v = waitFor(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A GET of the backend replacement as the logged-in user; returns the body. */
    public static String call(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.server().url() + path).openConnection();
        c.setRequestProperty("appKey", "key-13800000000");
        InputStream in = c.getInputStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }
}
