/*
 * Wraps an Rx request so that a loading dialog is shown when it is subscribed and dismissed when
 * it ends, for any ending. One static dialog is shared by every wrapped request. Every show and
 * dismiss is funnelled onto the main thread through onMain, whatever thread the stream uses.
 */
package com.example.tomasyb.baselib.net.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** One loading dialog, shown while a request runs. */
public class ProgressUtils {
    /**
     * Only touched from the main thread, because each transformer reaches it through onMain.
     */
    private static ProgressDialog dialog;

    /**
     * Shows the dialog on subscribe and dismisses it when the request ends or is disposed. The result is
     * raw on purpose: callers name X or BaseResponse&lt;X&gt; (or nothing) as T on the same stream.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer applyProgressBar(final Activity activity, final boolean show) {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                // With show false the stream passes through untouched and no dialog appears.
                if (!show) {
                    return upstream;
                }
                // doOnSubscribe runs on the subscribing thread, which may be a background one,
                // hence the hop to the main thread.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(activity);
                            }
                        });
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                            }
                        });
                    }
                });
            }
        };
    }

    private static void onMain(Runnable runnable) {
        // On the main thread the task runs at once, so the dialog is up before the request starts;
        // on other threads it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void showProgress(Activity activity) {
        // Closing the previous dialog first means a new show replaces it rather than stacking a
        // second one.
        dismissProgress();
        // No dialog is created for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone
            }
            // Cleared even if dismiss threw, so a repeated dismiss does nothing.
            dialog = null;
        }
    }
}
