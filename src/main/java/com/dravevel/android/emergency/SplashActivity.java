/*
 * Shows the splash layout for 1.5 seconds, then routes the user by whether an appKey is stored. If
 * one is, the key is copied into the shared HTTP request map, the tabbed main screen opens and
 * Utils.getRegion is called. If not, the login screen opens. The splash finishes itself in both
 * cases.
 */
package com.dravevel.android.emergency;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.login.LoginActivity;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.BarUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar is hidden only in the build whose APPID is 27665.
        if("27665".equals(ProjectConfig.APPID)){
            BarUtils.setNavBarVisibility(this,false);
        }
    }

    @Override
    public void initView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check stops the delayed post from opening a screen after the user has
                // already left the splash during the 1500 ms wait.
                if (!isFinishing()) {
                    isLogin();
                }
            }
        }, 1500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 是否登录过
     */
    public void isLogin() {
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("appKey"))) {
            // The stored key goes into the shared request map before the main screen starts, so
            // requests made from there can carry it.
            HttpApiService.REQUESTMAP.put("appKey", SPUtils.getInstance().getString("appKey"));
            ActivityUtils.startActivity(TabMainActivity.class);
            Utils.getRegion();
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
        finish();
    }
}
