/*
 * A personal page that combines resource counters with settings. initView masks the stored phone,
 * shows or hides rows by the build's APPID and then by the stored auth string, shows the image
 * cache size, and calls initData. initData fetches resource totals per type for the stored region
 * and writes them into the counters. onViewClicked maps each row to an Intent that is started at
 * the end, except cache clearing and logout, which act directly. The totals are fetched again
 * whenever the fragment is shown again.
 */
package com.dravevel.android.emergency.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.GlideCacheUtil;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.login.LoginActivity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.map.ElectronicMapActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.AboutActivity;
import com.dravevel.android.emergency.more.setting.EditPwdActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.team.WSTeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.base.BaseApplication;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心 (12946): the resource rows of MoreFragment and the settings of SettingActivity on one page.
 */
public class MoreFragment_Hz extends BaseFragment {

    @BindView(R.id.more_head)
    HeadView moreHead;
    @BindView(R.id.more_ll_statistic)
    LinearLayout moreLlStatistic;
    @BindView(R.id.more_ll_scenic)
    LinearLayout moreLlScenic;
    @BindView(R.id.more_ll_hotel)
    LinearLayout moreLlHotel;
    @BindView(R.id.more_ll_travel)
    LinearLayout moreLlTravel;
    @BindView(R.id.more_ll_guide)
    LinearLayout moreLlGuide;
    @BindView(R.id.more_ll_team)
    LinearLayout moreLlTeam;
    @BindView(R.id.more_ll_weather)
    LinearLayout moreLlWeather;
    @BindView(R.id.ll_cultural)
    LinearLayout llCultural;
    @BindView(R.id.ll_xiz)
    LinearLayout llXiz;
    @BindView(R.id.more_ll_traffic)
    LinearLayout morellTraffic;
    @BindView(R.id.more_ll_zhusu)
    LinearLayout morellZhusu;
    @BindView(R.id.more_ll_map)
    LinearLayout morellMap;
    @BindView(R.id.more_tv_region)
    TextView moreTvRegion;
    @BindView(R.id.more_tv_phone)
    TextView moreTvPhone;
    @BindView(R.id.more_tv_scenic)
    TextView moreTvScenic;
    @BindView(R.id.more_tv_hotel)
    TextView moreTvHotel;
    @BindView(R.id.more_tv_travel)
    TextView moreTvTravel;
    @BindView(R.id.more_tv_guide)
    TextView moreTvGuide;
    @BindView(R.id.more_tv_cultural)
    TextView moreTvCultural;
    @BindView(R.id.more_tv_team)
    TextView moreTvTeam;
    @BindView(R.id.more_tv_weather)
    TextView moreTvWeather;
    @BindView(R.id.setting_cache)
    TextView settingCache;
    @BindView(R.id.setting_edit_pwd)
    TextView settingEditPwd;
    @BindView(R.id.line)
    View line;

    /**
     * The shared cache helper is set in initView and used again by the cache-clearing click, so
     * initView must run before that click.
     */
    private GlideCacheUtil cacheUtil;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more_hz;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        moreHead.setTitle("个人中心");
        moreHead.setBackHidden(false);
        String phone = SPUtils.getInstance().getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle of the number: the first three characters, four asterisks, then
            // everything from index 7. For example, 12345678901 becomes 123****8901. Numbers
            // shorter than 8 are shown as they are, and an empty value leaves the text unchanged.
            moreTvPhone.setText(phone.length() < 8 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
        }

        //按地区显示或隐藏 (same rules as MoreFragment)
        if ("23939".equals(ProjectConfig.APPID)) {
            morellZhusu.setVisibility(View.VISIBLE);
            morellTraffic.setVisibility(View.VISIBLE);
        }
        if ("93641".equals(ProjectConfig.APPID) || "82726".equals(ProjectConfig.APPID)) {
            llCultural.setVisibility(View.VISIBLE);
        }
        if ("68315".equals(ProjectConfig.APPID)) {
            llXiz.setVisibility(View.VISIBLE);
        }
        if ("27665".equals(ProjectConfig.APPID)) {
            moreLlScenic.setVisibility(View.GONE);
            moreLlHotel.setVisibility(View.GONE);
            moreLlTravel.setVisibility(View.GONE);
            moreLlGuide.setVisibility(View.GONE);
        }
        if ("27665".equals(ProjectConfig.APPID) || "85383".equals(ProjectConfig.APPID)) {
            moreLlTeam.setVisibility(View.GONE);
        }
        if ("44166".equals(ProjectConfig.APPID)) {
            moreLlWeather.setVisibility(View.GONE);
        }
        if ("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID) || "97857".equals(ProjectConfig.APPID)) {
            morellMap.setVisibility(View.VISIBLE);
        }

        String auth = SPUtils.getInstance().getString("auth");
        // Only a non-empty auth string restricts rows, and an empty one leaves the visibility set
        // above. Each right is matched as a substring of the whole string.
        if (!auth.isEmpty()) {
            hideUnless(auth, "app_scenic", moreLlScenic);
            hideUnless(auth, "app_venue", llCultural);
            hideUnless(auth, "app_weather", moreLlWeather);
            hideUnless(auth, "app_hotel", moreLlHotel);
            hideUnless(auth, "app_travel", moreLlTravel);
            hideUnless(auth, "app_guide", moreLlGuide);
            hideUnless(auth, "app_team", moreLlTeam);
            hideUnless(auth, "app_statis", moreLlStatistic);
        }

        cacheUtil = GlideCacheUtil.getInstance();
        String cacheSize = cacheUtil.getCacheSize(BaseApplication.getAppContext());
        // An empty or missing cache folder reports "0.0Byte", which is shown as "0M" to match the
        // text set after clearing.
        settingCache.setText(cacheSize.equals("0.0Byte") ? "0M" : cacheSize);
        initData();
    }

    /**
     * Hides row when right does not occur in auth. For example, auth "app_scenic,app_hotel" keeps
     * those two rows and hides the others passed in.
     */
    private static void hideUnless(String auth, String right, View row) {
        if (!auth.contains(right)) {
            row.setVisibility(View.GONE);
        }
    }

    public void initData() {
        // The area name comes from "area_selected", but the counts are requested for the region
        // under the "region" key.
        moreTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        RetrofitHelper.getApiService()
                .getResourceCount(SPUtils.getInstance().getString("region"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResourceCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<ResourceCountEntity> response) {
                        // If the bound views have been cleared by the time the reply arrives, the
                        // callback returns without touching them.
                        if (moreTvScenic == null) {
                            return;
                        }
                        // Every counter is reset to "0" first, so a type missing from the reply,
                        // or a failed reply, shows zero rather than an older value.
                        moreTvScenic.setText("0");
                        moreTvHotel.setText("0");
                        moreTvTravel.setText("0");
                        moreTvGuide.setText("0");
                        moreTvCultural.setText("0");
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas())) {
                            // Each known type writes its own counter and other types are skipped.
                            // For example, type "hotel" with total 12 sets the hotel counter to
                            // "12".
                            for (ResourceCountEntity resourceCount : response.getDatas()) {
                                String total = resourceCount.getTotal() + "";
                                if (resourceCount.getType().equals("scenery")) {
                                    moreTvScenic.setText(total);
                                } else if (resourceCount.getType().equals("hotel")) {
                                    moreTvHotel.setText(total);
                                } else if (resourceCount.getType().equals("travel")) {
                                    moreTvTravel.setText(total);
                                } else if (resourceCount.getType().equals("guide")) {
                                    moreTvGuide.setText(total);
                                } else if (resourceCount.getType().equals("cultureVenues")) {
                                    moreTvCultural.setText(total);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Totals are refreshed each time the page becomes visible again.
        if (!hidden) {
            initData();
        }
    }

    @OnClick({R.id.more_ll_statistic, R.id.more_ll_scenic, R.id.more_ll_hotel, R.id.more_ll_travel,
            R.id.more_ll_team, R.id.more_ll_guide, R.id.ll_xiz, R.id.more_ll_weather, R.id.more_ll_cultural,
            R.id.more_ll_traffic, R.id.more_ll_zhusu, R.id.more_ll_map, R.id.setting_cache_ll,
            R.id.setting_edit_pwd, R.id.setting_about, R.id.setting_logout})
    public void onViewClicked(View view) {
        // Most cases only build an Intent. Cache clearing and logout act in place and leave it
        // null, so nothing is started for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.more_ll_statistic:
                // The statistics row opens the web screen with an empty url.
                intent = webIntent("", "统计分析");
                break;
            case R.id.more_ll_scenic:
                intent = new Intent(getActivity(), ScenicActivity.class);
                break;
            case R.id.more_ll_hotel:
                intent = new Intent(getActivity(), HotelActivity.class);
                break;
            case R.id.more_ll_travel:
                intent = new Intent(getActivity(), TravelActivity.class);
                break;
            case R.id.more_ll_guide:
                intent = new Intent(getActivity(), GuideActivity.class);
                break;
            case R.id.more_ll_weather:
                intent = new Intent(getActivity(), WeatherActivity.class);
                break;
            case R.id.more_ll_cultural:
                intent = new Intent(getActivity(), CulturalActivity.class);
                break;
            case R.id.more_ll_team:
                // One APPID value gets WSTeamActivity, and every other build gets TeamActivity.
                intent = new Intent(getActivity(), "94483".equals(ProjectConfig.APPID) ? WSTeamActivity.class : TeamActivity.class);
                break;
            case R.id.ll_xiz:
                // The stored "region" code is appended to the address as its last query value.
                intent = webIntent("http://exam.project.example/xizang-examine/index.html#/provinceDetail?" +
                        "appId=YOUR_WECHAT_APP_ID&type=detail&regionName=%E8%A5%BF%E8%97%8F&region="
                        + SPUtils.getInstance().getString("region"), "云瞰西藏");
                break;
            case R.id.more_ll_traffic:
                intent = webIntent("http://widget.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427441960599289856&pageId=1427441960624455680", "交通数据分析");
                break;
            case R.id.more_ll_zhusu:
                intent = webIntent("http://widget.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427452325282316288&pageId=1427452325626249216", "住宿数据分析");
                break;
            case R.id.more_ll_map:
                intent = new Intent(getActivity(), ElectronicMapActivity.class);
                break;
            case R.id.setting_cache_ll:
                // The cache is cleared synchronously, and the label is set to "0M" without
                // measuring again.
                cacheUtil.clearImageAllCache(BaseApplication.getAppContext());
                settingCache.setText("0M");
                ToastUtils.showShortCenter("缓存清除成功");
                break;
            case R.id.setting_edit_pwd:
                intent = new Intent(getActivity(), EditPwdActivity.class);
                break;
            case R.id.setting_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.setting_logout:
                logout();
                break;
            default:
                break;
        }
        if (intent != null) {
            ActivityUtils.startActivity(intent);
        }
    }

    private Intent webIntent(String url, String title) {
        Intent intent = new Intent(getActivity(), BaseWebFileActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Asks for confirmation first; cancelling only closes the dialog.
     */
    private void logout() {
        new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("是否确认退出应用")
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
                        // On confirmation, the stored key, region, name and password are blanked,
                        // along with the appKey entry in HttpApiService.REQUESTMAP, which is kept
                        // separately. Then LoginActivity opens and the host activity finishes.
                        SPUtils.getInstance().put("appKey", "");
                        SPUtils.getInstance().put("region", "");
                        SPUtils.getInstance().put("name", "");
                        SPUtils.getInstance().put("pwd", "");
                        HttpApiService.REQUESTMAP.put("appKey", "");
                        ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                        getActivity().finish();
                    }
                }).show();
    }
}
