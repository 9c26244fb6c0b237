/*
 * Launches the app once under Robolectric with native graphics, so views draw real pixels, and
 * saves what the start screen looks like. It starts the backend replacement first. It then reads
 * the launcher activity's class from the package manager's launch intent and builds that activity
 * through its lifecycle. It runs the main looper so the splash can hand off, and if an activity
 * was started it builds that one instead. The final activity's decor view is walked for visible
 * texts, then drawn into a bitmap written as a PNG. The server is stopped only after the PNG is
 * written.
 */
package com.dravevel.android.emergency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric, as the host, launches the manifest's launcher
 * activity against the backend replacement, follows the activity it starts after the splash,
 * prints that screen's texts and saves a PNG of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName with asSubclass turns the intent's component name into an Activity class.
        // setup() runs create, start and resume, and passing the intent lets the activity read its
        // extras.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // 1600 ms of looper time lets delayed posts such as a splash timer run. Robolectric only
        // records the next activity's intent and does not start it.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // Reading the recorded intent consumes it. Null means no activity was started, so the
        // launcher activity itself is the one captured.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // The second screen gets 500 ms of looper time for its posted work before its views
            // are read.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Width and height come from the layout done during setup. Bitmap.createBitmap throws if
        // either is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // The relative path resolves against the working directory, and mkdirs creates target if
        // it is absent.
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the tree depth first, and an invisible or gone view skips its whole subtree. A
     * TextView with text prints that text. An empty one with a hint prints the hint in brackets.
     * An empty one without a hint prints an indented blank line.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() == null) {
                System.out.println("  " + text.getText());
            } else {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
