/*
 * Runs the about screen. initView reads the installed package's versionName into localVersion and
 * shows it with a "v" prefix. onViewClicked either closes the screen or passes this activity to
 * VersionCheck.checkUpdate. The @BindView fields are set by AboutActivity_ViewBinding.
 */
package com.dravevel.android.emergency.more.setting;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.version.VersionCheck;
import com.example.tomasyb.baselib.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {


    @BindView(R.id.about_back)
    ImageView aboutBack;
    @BindView(R.id.about_current_version)
    TextView aboutCurrentVersion;
    @BindView(R.id.setting_cache_ll)
    LinearLayout settingCacheLl;
    @BindView(R.id.about_check_new_version)
    TextView aboutCheckNewVersion;

    /**
     * Holds "1.0" until initView replaces it. If the package lookup throws, the value stays "1.0",
     * but setText is skipped too, so the label keeps its layout text.
     */
    String localVersion = "1.0";

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_about;
    }

    @Override
    public void initView()
    {
        try
        {
            // Flags 0 asks for no extra package data, since only versionName is read. For example,
            // a versionName of "2.3" is displayed as "v2.3".
            localVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            aboutCurrentVersion.setText("v" + localVersion);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenter()
    {

    }

    @OnClick({R.id.about_back, R.id.about_check_new_version})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.about_back:
                finish();
                break;
            case R.id.about_check_new_version:
               // The activity is passed as the context for the update check; what the check does
               // is defined in VersionCheck.
               VersionCheck.checkUpdate(AboutActivity.this);
                break;
        }
    }

}
