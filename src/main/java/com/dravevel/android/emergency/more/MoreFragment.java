/*
 * Builds the "more" menu screen: a header whose menu opens settings, a masked phone number, the
 * selected region, resource counters and entries that open feature screens or web pages. initView
 * first sets each entry's visibility from the compiled ProjectConfig.APPID. It then hides entries
 * whose permission key is missing from the stored "auth" string, and ends by calling initData.
 * initData shows the region and fills the counters, either from IndexFragment's shared
 * resourceList or, for a few APPIDs, from its own network request; onHiddenChanged repeats this
 * whenever the fragment becomes visible again. onViewClicked builds one Intent per tapped entry
 * and starts it.
 */
package com.dravevel.android.emergency.more;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.map.ElectronicMapActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.team.WSTeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.ll_cultural)
    LinearLayout llCultural;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_xiz)
    LinearLayout llXiz;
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
    @BindView(R.id.more_tv_region)
    TextView moreTvRegion;
    @BindView(R.id.more_tv_scenic)
    TextView moreTvScenic;
    @BindView(R.id.more_tv_hotel)
    TextView moreTvHotel;
    @BindView(R.id.more_tv_cultural)
    TextView moreTvCultural;
    @BindView(R.id.more_tv_guide)
    TextView moreTvGuide;
    @BindView(R.id.more_tv_travel)
    TextView moreTvTravel;
    @BindView(R.id.line_team)
    TextView lineTeam;
    @BindView(R.id.more_tv_team)
    TextView moreTvTeam;
    @BindView(R.id.more_tv_weather)
    TextView moreTvWeather;
    @BindView(R.id.more_tv_phone)
    TextView moreTvPhone;
    @BindView(R.id.more_ll_traffic)
    LinearLayout morellTraffic;
    @BindView(R.id.more_ll_cgjc)
    LinearLayout morellCgjc;
    @BindView(R.id.more_ll_zhusu)
    LinearLayout morellZhusu;
    @BindView(R.id.more_ll_map)
    LinearLayout morellMap;//电子地图


    /** 意图*/
    private Intent intent = null;
    /**
     * Source for the counters: either the same list object IndexFragment holds or the entries
     * fetched by getResourceData.
     */
    public List<ResourceCountEntity> resourceList = new ArrayList<>();

    @Override
    protected void initView() {

        // The header hides its menu text but keeps a manage icon on its left as the tappable menu,
        // with the back control shown.
        moreHead.setTitle("更多");
        moreHead.setMenuHidden(true);
        moreHead.setMenuTextDrawableLeft(R.mipmap.more_icon_manage_normal);
        moreHead.setBackHidden(false);
        // Tapping the header menu opens SettingActivity.
        moreHead.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View tv) {
                        ActivityUtils.startActivity(getActivity(), SettingActivity.class);

            }
        });
        // A number shorter than 8 characters is shown as stored. Longer ones keep the first three
        // characters and everything from index 7 on, with four asterisks in between, so
        // 12345678901 becomes 123****8901.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
            if (SPUtils.getInstance().getString("phone").length() <8){
                moreTvPhone.setText(SPUtils.getInstance().getString("phone"));
            }else{
                moreTvPhone.setText(
                        SPUtils.getInstance().getString("phone").substring(0, 3) + "****" + SPUtils.getInstance().getString("phone").substring(7, SPUtils.getInstance().getString("phone").length()));
            }

        }

        //按地区显示或隐藏上报
        if("99494".equals(ProjectConfig.APPID) || "74495".equals(ProjectConfig.APPID) ||
            "27665".equals(ProjectConfig.APPID) || "85383".equals(ProjectConfig.APPID)
            || "14521".equals(ProjectConfig.APPID)){
            // These APPIDs get no report or query entry from this block.
            llReport.setVisibility(View.GONE);
        }else if(ObjectUtils.isNotEmpty("")){
            llReport.setVisibility(View.VISIBLE);
            if("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID)
                || "97857".equals(ProjectConfig.APPID)){
                ivReport.setImageResource(R.mipmap.more_report_new);
                ivQuery.setImageResource(R.mipmap.more_inquire_new);
            }
        }

        if(ObjectUtils.isNotEmpty("")){
            moreLlStatistic.setVisibility(View.VISIBLE);
        }

        //按地区显示住宿、交通
        if ("23939".equals(ProjectConfig.APPID)) {
            // The accommodation and traffic analysis entries appear only for APPID 23939, which
            // also loses the report entry even if an earlier block showed it; every other APPID
            // hides both.
            morellZhusu.setVisibility(View.VISIBLE);
            morellTraffic.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);

        } else {
            morellZhusu.setVisibility(View.GONE);
            morellTraffic.setVisibility(View.GONE);
        }

        // The cultural venue entry appears only for these two APPIDs, and the auth check below can
        // still hide it.
        if ("93641".equals(ProjectConfig.APPID)||"82726".equals(ProjectConfig.APPID)) {
            llCultural.setVisibility(View.VISIBLE);
        } else {
            llCultural.setVisibility(View.GONE);
        }
        // The entry handled as ll_xiz in onViewClicked appears only for APPID 68315.
        if ("68315".equals(ProjectConfig.APPID)) {
            llXiz.setVisibility(View.VISIBLE);
        } else {
            llXiz.setVisibility(View.GONE);
        }

        if("29397".equals(ProjectConfig.APPID)){

            moreLlTeam.setVisibility(View.GONE);
        }

        // APPID 27665 swaps the resource entries (team with its divider line, scenic, hotel,
        // travel, guide) for the venue-monitoring entry. Every other APPID hides that entry and
        // shows team with its line.
        if("27665".equals(ProjectConfig.APPID)) {
            morellCgjc.setVisibility(View.VISIBLE);
            moreLlTeam.setVisibility(View.GONE);
            lineTeam.setVisibility(View.GONE);
            moreLlScenic.setVisibility(View.GONE);
            moreLlHotel.setVisibility(View.GONE);
            moreLlTravel.setVisibility(View.GONE);
            moreLlGuide.setVisibility(View.GONE);
        }else{
            morellCgjc.setVisibility(View.GONE);
            moreLlTeam.setVisibility(View.VISIBLE);
            lineTeam.setVisibility(View.VISIBLE);
        }
        // Runs after the previous block, so for this APPID it overrides the team visibility that
        // block set.
        if("85383".equals(ProjectConfig.APPID)){
            moreLlTeam.setVisibility(View.GONE);
            lineTeam.setVisibility(View.GONE);
        }

        // This APPID has no weather entry.
        if("44166".equals(ProjectConfig.APPID)) {
            moreLlWeather.setVisibility(View.GONE);
        }


        //按地区显示电子地图
        if("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID)
                || "97857".equals(ProjectConfig.APPID)){
            // Nothing here hides the map entry for other APPIDs, so their visibility comes from
            // the layout.
            morellMap.setVisibility(View.VISIBLE);
        }


        // Runs after all APPID rules and only ever sets GONE, so a missing permission hides an
        // entry even where the APPID showed it. An empty auth string leaves the APPID result
        // unchanged. Each test is a substring match on the whole stored string.
        if (!SPUtils.getInstance().getString("auth").isEmpty()) {
            if (!SPUtils.getInstance().getString("auth").contains("app_scenic")) {
                moreLlScenic.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_venue")) {
                llCultural.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_weather")) {
                moreLlWeather.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_hotel")) {
                moreLlHotel.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_travel")) {
                moreLlTravel.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_guide")) {
                moreLlGuide.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_team")) {
                moreLlTeam.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_statis")) {
                moreLlStatistic.setVisibility(View.GONE);
            }
        }
        // Called last, so the counters fill only after visibility is settled.
        initData();

    }

    /**
     * Runs on first layout and again from onHiddenChanged each time the fragment is shown, so the
     * region and counts follow changes made elsewhere.
     */
    public void initData() {
        moreTvRegion.setText(SPUtils.getInstance().getString("area_selected"));

        //部分地区单独请求资源统计
        if(!"88666".equals(ProjectConfig.APPID) && !"44166".equals(ProjectConfig.APPID) &&
               !"12946".equals(ProjectConfig.APPID) && !"52241".equals(ProjectConfig.APPID)){
            // Assigns the reference, not a copy, so the counters show whatever IndexFragment last
            // loaded into that list.
            resourceList = IndexFragment.resourceList;
            setNumberData();
        }else{
            // These four APPIDs request their own counts instead of reusing IndexFragment's list.
            getResourceData();
        }
    }

    /**
     * Every counter is reset to "0" first, so a type absent from resourceList shows zero instead
     * of a stale value.
     */
    public void setNumberData(){
        moreTvScenic.setText("0");
        moreTvHotel.setText("0");
        moreTvTravel.setText("0");
        moreTvGuide.setText("0");
        moreTvCultural.setText("0");

        if(ObjectUtils.isNotEmpty(resourceList) && resourceList.size() > 0){
            for (ResourceCountEntity resourceCount: resourceList) {
                // A type with no matching counter is skipped. If a type appears twice, the later
                // entry's total wins.
                if (resourceCount.getType().equals("scenery")) {
                    moreTvScenic.setText(resourceCount.getTotal() + "");
                } else if (resourceCount.getType().equals("hotel")) {
                    moreTvHotel.setText(resourceCount.getTotal() + "");
                } else if (resourceCount.getType().equals("travel")) {
                    moreTvTravel.setText(resourceCount.getTotal() + "");
                } else if (resourceCount.getType().equals("guide")) {
                    moreTvGuide.setText(resourceCount.getTotal() + "");
                } else if (resourceCount.getType().equals("cultureVenues")) {
                    moreTvCultural.setText(resourceCount.getTotal() + "");
                }
            }
        }
    }

    /**获取资源统计数据*/
    public void getResourceData(){
        //初始化参数
        String region = SPUtils.getInstance().getString("region");
        // The request runs on an IO thread and the result is observed on the main thread, so
        // onSuccess can update the TextViews directly.
        RetrofitHelper.getApiService()
                .getResourceCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResourceCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<ResourceCountEntity> response) {

                        // Counts are replaced only when the code is 0 and the data list is
                        // non-empty; any other response sets all five counters to "0".
                        if(response.getCode()==0&&ObjectUtils.isNotEmpty(response.getDatas())&&response.getDatas().size()>0){
                            // Clearing before refilling drops the previous results. Entries with a
                            // total of 0 or less are skipped and keep the "0" that setNumberData
                            // writes, so scenery 5 with hotel 0 shows 5 and 0.
                            resourceList.clear();
                            for (ResourceCountEntity resourceCount : response.getDatas()) {
                                if(resourceCount.getTotal() > 0){
                                    resourceList.add(resourceCount);
                                }
                            }
                            setNumberData();
                        }else{
                            moreTvScenic.setText("0");
                            moreTvHotel.setText("0");
                            moreTvTravel.setText("0");
                            moreTvGuide.setText("0");
                            moreTvCultural.setText("0");
                        }
                    }
                });
    }


    @Override
    protected int getLayoutResource() {
        // Layout inflated by BaseFragment; the @BindView fields above must exist in it.
        return R.layout.fragment_more;
    }

    /**
     * No presenter is used; initData and getResourceData load the data directly.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs the hidden flag together with IndexFragment's current list as a debugging aid.
        LogUtils.e("---------------------"+hidden+IndexFragment.resourceList.toString());
        // Becoming visible reloads the region and counters, since another screen may have changed
        // them while this fragment was hidden.
        if (!hidden) {//如果hidden为false则表示这个fragment是显示的。
            initData();
        }

    }

    /**
     * Only the ids listed in this annotation reach onViewClicked; any other entry in the layout
     * needs its own handler.
     */
    @OnClick({R.id.more_ll_statistic, R.id.more_ll_scenic, R.id.more_ll_hotel,
            R.id.iv_report, R.id.more_ll_travel, R.id.more_ll_team,
            R.id.iv_query, R.id.more_ll_guide, R.id.ll_xiz, R.id.more_ll_weather,
            R.id.more_ll_cultural, R.id.more_ll_traffic, R.id.more_ll_zhusu, R.id.more_ll_cgjc,R.id.more_ll_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                // Web entries all open BaseWebFileActivity, passing the page address as "url" and
                // the screen heading as "title"; the event pages use relative paths.
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "/emer/event.html");
                intent.putExtra("title","应急事件上报");
                break;
            case R.id.iv_query:
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "/emer/event_query.html");
                intent.putExtra("title","应急事件查询");
                break;
            case R.id.more_ll_statistic:
                intent = new Intent(getActivity(), BaseWebFileActivity.class);

                intent.putExtra("url", "");
                intent.putExtra("title","统计分析");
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

                // APPID 94483 gets WSTeamActivity for the team entry, and every other APPID gets
                // TeamActivity.
                if("94483".equals(ProjectConfig.APPID)){
                    intent = new Intent(getActivity(), WSTeamActivity.class);
                }else{
                    intent = new Intent(getActivity(), TeamActivity.class);
                }

                break;
            case R.id.more_ll_cgjc:
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://widget.example/manage/mobile/preview.html?pid=1642705094136954880&sid=1643792122329038848&pageId=1643792122383564800");

                intent.putExtra("title","场馆监测");
                break;

            case R.id.ll_xiz:

                // The stored region is appended as the last query parameter, so the page shows
                // data for the currently selected region.
                String url="http://exam.project.example/xizang-examine/index.html#/provinceDetail?" +
                        "appId=YOUR_WECHAT_APP_ID&type=detail&regionName=%E8%A5%BF%E8%97%8F&region="+ SPUtils.getInstance().getString("region");
                intent = new Intent(getActivity(), BaseWebFileActivity.class);

                intent.putExtra("url", url);
                intent.putExtra("title", "云瞰西藏");
                break;
            case R.id.more_ll_traffic:
                intent = new Intent(getActivity(), BaseWebFileActivity.class);

                intent.putExtra("url", "http://widget.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427441960599289856&pageId=1427441960624455680");
                intent.putExtra("title","交通数据分析");
                break;
            case R.id.more_ll_zhusu:
                intent = new Intent(getActivity(), BaseWebFileActivity.class);

                intent.putExtra("url", "http://widget.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427452325282316288&pageId=1427452325626249216");//住宿数据分析
                intent.putExtra("title","住宿数据分析");
                break;
            case R.id.more_ll_map:
                intent = new Intent(getActivity(), ElectronicMapActivity.class);
                break;
            default:
                break;
        }

        // intent is a field that persists between clicks and starts as null, so nothing opens
        // until a listed entry has set it.
        if (ObjectUtils.isNotEmpty(intent))

            ActivityUtils.startActivity(intent);
    }
}
