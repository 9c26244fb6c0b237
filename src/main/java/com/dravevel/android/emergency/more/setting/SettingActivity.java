/*
 * Runs the settings screen. initView shows the image cache size from GlideCacheUtil, and shows the
 * edit-password entry and its divider only when ProjectConfig.APPID equals "29397". Clicks clear
 * the cache, open EditPwdActivity or AboutActivity, or close the screen. The logout click asks for
 * confirmation, then empties the stored session values and the shared appKey request parameter
 * before opening LoginActivity. A successful password change in EditPwdActivity clears the same
 * keys.
 */
package com.dravevel.android.emergency.more.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.GlideCacheUtil;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.login.LoginActivity;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.base.BaseApplication;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_cache)
    TextView settingCache;
    /**
     * Mirrors the text shown in settingCache and is set back to "0M" after a clear.
     */
    private String cacheSize = "0M";
    private GlideCacheUtil cacheUtil;
    @BindView(R.id.setting_edit_pwd)
    TextView settingEditPwd;
    @BindView(R.id.line)
    View line;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        cacheUtil = GlideCacheUtil.getInstance();
        cacheSize = cacheUtil.getCacheSize(BaseApplication.getAppContext());
        // A size string of exactly "0.0Byte" is shown as "0M", so an empty cache reads the same as
        // after a clear. Any other string is shown as returned.
        if (cacheSize.equals("0.0Byte")){
            settingCache.setText("0M");
        }else {
            settingCache.setText(cacheSize);
        }
        // Putting the constant first means a null APPID gives false instead of throwing. Otherwise
        // both views keep the visibility set in the layout.
        if("29397".equals(ProjectConfig.APPID)){
            settingEditPwd.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.setting_back, R.id.setting_cache_ll, R.id.setting_edit_pwd, R.id.setting_about, R.id.setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_cache_ll:
                // The label is set to "0M" right after the call, without reading the size again.
                cacheUtil.clearImageAllCache(BaseApplication.getAppContext());
                cacheSize = "0M";
                settingCache.setText(cacheSize);
                ToastUtils.showShortCenter("缓存清除成功");
                break;
            case R.id.setting_edit_pwd:
                ActivityUtils.startActivity(this, EditPwdActivity.class);
                break;
            case R.id.setting_about:
                ActivityUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.setting_logout:
                // The session is cleared only from the positive button; the negative button just
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示").setMessage("是否确认退出应用")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Each key is set to an empty string rather than removed.
                                SPUtils.getInstance().put("appKey", "");
                                SPUtils.getInstance().put("region", "");
                                SPUtils.getInstance().put("name", "");
                                SPUtils.getInstance().put("pwd", "");
                                HttpApiService.REQUESTMAP.put("appKey", "");
                                // LoginActivity starts before this screen finishes; no other
                                // activities are closed here.
                                ActivityUtils.startActivity(SettingActivity.this, LoginActivity.class);
                                finish();

                            }
                        }).show();
                break;
        }
    }
}
