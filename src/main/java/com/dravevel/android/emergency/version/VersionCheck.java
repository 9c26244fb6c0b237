/*
 * Both entry points share check, which sends the request and reads the body on the callback
 * thread. It then hands the body to handle on the UI thread. handle treats anything but a JSON
 * object with code 0 and a data object as a failure. The tell flag decides only whether failures
 * and the up-to-date case produce a toast; the new-version dialog appears in both modes.
 */
package com.dravevel.android.emergency.version;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.dravevel.android.emergency.BuildConfig;
import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.example.tomasyb.baselib.util.ToastUtils;

import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Update check against the update service: a VersionCode above BuildConfig.VERSION_CODE offers the new
 * version's download (Url) in a dialog. checkUpdate (About screen) also says when the app is the latest or
 * the check failed; checkUpdatePermission (main screen) stays silent then.
 */
public class VersionCheck {

    public static void checkUpdate(Activity activity) {
        check(activity, true);
    }

    public static void checkUpdatePermission(Activity activity) {
        check(activity, false);
    }

    private static void check(final Activity activity, final boolean tell) {
        // Sends the app id, the action name CheckVersion, an empty third argument, the platform
        // and the installed version code as text.
        RetrofitHelper.getApiService().checkVersion(ProjectConfig.APPID, "CheckVersion", "", "android",
                String.valueOf(BuildConfig.VERSION_CODE)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stays null when there is no body or reading it throws; parsing null then fails
                // inside handle's try and counts as a failed check.
                String text = null;
                try {
                    if (response.body() != null) {
                        text = response.body().string();
                    }
                } catch (Exception ignored) {
                }
                final String body = text;
                // Retrofit may call back off the main thread: the dialog and toasts need it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handle(activity, body, tell);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Silent mode ignores network failures entirely.
                if (tell) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortCenter("检查更新失败");
                        }
                    });
                }
            }
        });
    }

    private static void handle(final Activity activity, String body, boolean tell) {
        JSONObject data;
        try {
            JSONObject json = new JSONObject(body);
            // A missing code reads as -1 through optInt's default, so it is treated like any
            // non-zero code, as a failure.
            if (json.optInt("code", -1) != 0) {
                if (tell) {
                    ToastUtils.showShortCenter(json.optString("message", "检查更新失败"));
                }
                return;
            }
            data = json.getJSONObject("data");
        } catch (Exception e) {
            if (tell) {
                ToastUtils.showShortCenter("检查更新失败");
            }
            return;
        }
        // A missing VersionCode reads as 0 and never beats the installed version. With version 12
        // installed, a server value of 12 gives the latest-version toast and 13 opens the dialog.
        if (data.optInt("VersionCode") <= BuildConfig.VERSION_CODE) {
            if (tell) {
                ToastUtils.showShortCenter("已是最新版本");
            }
            return;
        }
        // The response may arrive after the user has left the screen; a dialog needs a live
        // window, so nothing is shown then.
        if (activity.isFinishing()) {
            return;
        }
        final String url = data.optString("Url");
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + data.optString("VersionName"))
                .setMessage(data.optString("Content"))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands Url to the system as an ACTION_VIEW intent, so the download
                        // happens in another app, not in this one.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }
}
