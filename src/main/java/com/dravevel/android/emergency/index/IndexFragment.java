/*
 * Drives a dashboard screen that shows visitor counts for a region, a seven-day line chart, a list
 * of resource counts and video join counts. Each set comes from its own Retrofit request that runs
 * on an IO thread and writes into the bound views on the main thread. The region field is the
 * shared input of every request except the site-video one, which reads region_selected from
 * SPUtils instead. initView reads the stored region, copies it into region_selected and
 * area_selected, and calls initData, which starts the requests. Picking a region in the popup or
 * pulling to refresh changes region and calls initData again, while ProjectConfig.APPID values
 * choose labels, hidden sections and which team screen opens.
 */
package com.dravevel.android.emergency.index;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.adapter.IndexRecyclerAdapter;
import com.dravevel.android.emergency.index.entity.EntryDayEntity;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.team.WSTeamActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.index_resource_animator)
    ViewAnimator indexResourceAnimator;
    @BindView(R.id.index_tv_region)
    TextView indexTvRegion;
    @BindView(R.id.index_tv_total_people)
    TextView indexTvTotalPeople;
    @BindView(R.id.index_tv_real_people)
    TextView indexTvRealPeople;
    @BindView(R.id.index_tv_tour_num)
    TextView indexTvTourNum;
    @BindView(R.id.index_tv_tour_people)
    TextView indexTvTourPeople;
    @BindView(R.id.index_tv_update_time)
    TextView indexTvUpdateTime;
    @BindView(R.id.index_seven_line_chart)
    LineChart indexSevenLineChart;
    @BindView(R.id.item_index_resource_list)
    RecyclerView itemIndexResourceList;
    Unbinder unbinder;
    @BindView(R.id.index_tv_video_finished_num)
    TextView indexTvVideoFinishedNum;
    @BindView(R.id.index_tv_video_unfinished_num)
    TextView indexTvVideoUnfinishedNum;
    @BindView(R.id.index_tv_video_name)
    TextView indexTvVideoName;
    @BindView(R.id.index_swipe_refresh)
    SwipeRefreshLayout indexSwipeRefresh;
    @BindView(R.id.index_tour_ll)
    LinearLayout indexTourLl;
    @BindView(R.id.index_tour_people_ll)
    LinearLayout indexTourPeopleLl;
    @BindView(R.id.index_resource_no_data)
    LinearLayout indexResourceNoData;
    IndexRecyclerAdapter resourceAdapter;
    /**
     * Static, so one list object is shared by every IndexFragment and any other class that reads
     * it; the adapter is built with this same object and getResourceData clears and refills it in
     * place rather than replacing it.
     */
    public static List<ResourceCountEntity> resourceList = new ArrayList<>();
    @BindView(R.id.index_tv_video_finished_num1)
    TextView indexTvVideofinishedNum1;
    @BindView(R.id.index_tv_video_unfinished_num1)
    TextView indexTvVideoUnfinishedNum1;
    @BindView(R.id.index_video_info1)
    LinearLayout index_video_info1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.index_iv_video_unfinished)
    ImageView indexIvVideoUnfinished;
    @BindView(R.id.index_iv_video_finished)
    ImageView indexIvVideoFinished;
    @BindView(R.id.index_rl_video_unfinished)
    RelativeLayout indexRlVideoUnfinished;
    @BindView(R.id.index_rl_video_finished)
    RelativeLayout indexRlVideoFinished;
    @BindView(R.id.tv_seven_more)
    TextView tvSevenMore;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.tv_day_title)
    TextView tvDayTitle;
    @BindView(R.id.tv_real_people)
    TextView tvRealPeople;
    /**
     * Region code sent to getEntryDay, getScenerySeven, getResourceCount and getVideoCount; it
     * starts empty and is set from SPUtils "region" in initView, from the popup callback in
     * onViewClicked, and back from SPUtils in onRefresh.
     */
    private String region = "";

    private List<ScenerySevenEntity> scenerySevenList = new ArrayList<>();
    /**
     * Indexes of the province, city and district last picked in the region popup, passed back to
     * Utils.ShowRegionWindow on the next open; they are static, so they outlive this instance, and
     * onRefresh resets all three to 0.
     */
    public static int provPosition = 0;//位置
    public static int cityPosition = 0;//位置
    public static int distPosition = 0;//位置

    @Override
    public void initPresenter() {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {
        // Without this registration a pull gesture never reaches onRefresh.
        indexSwipeRefresh.setOnRefreshListener(this);
        tvSevenMore.setVisibility(View.VISIBLE);
        // The adapter has to exist before initData runs, because the getResourceData callback
        // calls notifyDataSetChanged on it.
        initResourceRecycle();
        //读取当前区域
        region = SPUtils.getInstance().getString("region");
        // Picks the headline labels by app ID; the 73375 branch also requires the stored region to
        // equal 511423, and the 69661 branch leaves tvDayTitle at its layout text. The region
        // callback in onViewClicked repeats the last two branches, so a label change here usually
        // needs the same change there.
        if ("69661".equals(ProjectConfig.APPID)) {
            tvRealPeople.setText("实时接待人次(人)");
        } else if ("73375".equals(ProjectConfig.APPID) && region.equals("511423")) {
            tvDayTitle.setText("昨日县城累计客流量");
            tvRealPeople.setText("县城实时游客(人)");
        } else {
            tvDayTitle.setText("今日累计接待游客");
            tvRealPeople.setText(getString(R.string.index_tour_shis));
        }

        indexTvRegion.setText(SPUtils.getInstance().getString("area"));
        // Copies the default region and area into the selected keys so getSiteVideoCount, which
        // reads region_selected, starts from the same region as the other requests.
        SPUtils.getInstance().put("region_selected",SPUtils.getInstance().getString("region"));
        SPUtils.getInstance().put("area_selected",SPUtils.getInstance().getString("area"));
        // Runs after region is assigned above, since every request takes it as its argument.
        initData();

        //隐藏首页的游客流量和专家组
        if ("29397".equals(ProjectConfig.APPID)) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            indexTourLl.setVisibility(View.GONE);
            indexTourPeopleLl.setVisibility(View.GONE);
        }



    }

    /**
     * Starts four requests every time and a fifth only for app ID 27665; they run independently
     * and each callback touches only its own views, so the order in which results arrive does not
     * matter.
     */
    public void initData() {
        getEntryPeopleDay();
        getScenerySevenData();
        getResourceData();
        getVideoCount();
        if ("27665".equals(ProjectConfig.APPID)) {
            getSiteVideoCount();
        }
    }


    //进入今日数据
    public void getEntryPeopleDay() {
        // On a nonzero code or empty data nothing is written, so the four counters keep whatever
        // text they held before.
        RetrofitHelper.getApiService().getEntryDay(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<EntryDayEntity>() {
                    @Override
                    public void onSuccess(final BaseResponse<EntryDayEntity> value) {
                        if (value.getCode() == 0 && ObjectUtils.isNotEmpty(value.getData())) {
                            EntryDayEntity entryDayEntity = value.getData();
                            indexTvTotalPeople.setText(entryDayEntity.getReception().getTotal() + "");
                            indexTvRealPeople.setText(entryDayEntity.getReception().getRealTimeNum() + "");
                            indexTvTourNum.setText(entryDayEntity.getTour().getTourNum() + "");
                            indexTvTourPeople.setText(entryDayEntity.getTour().getPeopleNum() + "");
                        }


                    }
                });
    }

    //近七天数据
    public void getScenerySevenData() {
        // The chart is hidden before the request and shown again only by a successful callback;
        // this is the only request here composed with ProgressUtils.applyProgressBar.
        indexSevenLineChart.setVisibility(View.GONE);

        RetrofitHelper.getApiService().getScenerySeven(region)
                .compose(ProgressUtils.applyProgressBar(getActivity(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ScenerySevenEntity>() {
                    @Override
                    public void onSuccess(final BaseResponse<ScenerySevenEntity> value) {
                        // Set before the code check, so the update time appears even when the data
                        // is rejected; the pattern keeps only date and hour, and the literal
                        // suffix follows the hour.
                        indexTvUpdateTime.setText("数据更新:" + TimeUtils.getDateLongToString(value.getResponseTime(), "yyyy-MM-dd HH") + "时");
                        // The size check rejects an empty list; on success the old points are
                        // replaced in scenerySevenList and LineChartUtils.initLineChart draws
                        // them, otherwise frameNoData takes the chart's place.
                        if (value.getCode() == 0 && ObjectUtils.isNotEmpty(value.getDatas()) && value.getDatas().size() > 0) {
                            scenerySevenList.clear();
                            scenerySevenList.addAll(value.getDatas());
                            frameNoData.setVisibility(View.GONE);
                            indexSevenLineChart.setVisibility(View.VISIBLE);
                            LineChartUtils.initLineChart(indexSevenLineChart, getActivity(), scenerySevenList);
                        } else {
                            frameNoData.setVisibility(View.VISIBLE);
                            indexSevenLineChart.setVisibility(View.GONE);

                        }

                    }
                });
    }

    //初始化资源适配器
    public void initResourceRecycle() {
        resourceAdapter = new IndexRecyclerAdapter(getActivity(), resourceList);
        itemIndexResourceList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //重写这个方法返回false，让recyclerview不能上下滑动
                return false;
            }
        });
        itemIndexResourceList.setAdapter(resourceAdapter);

    }

    //加载派遣和资源调动
    public void getResourceData() {
        // Resets the animator to its first child and hides the no-data view before each request,
        // so an empty result from an earlier region does not persist.
        indexResourceAnimator.setVisibility(View.VISIBLE);
        indexResourceAnimator.setDisplayedChild(0);
        indexResourceNoData.setVisibility(View.GONE);
        RetrofitHelper.getApiService().getResourceCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResourceCountEntity>() {
                    @Override
                    public void onSuccess(final BaseResponse<ResourceCountEntity> value) {
                        if (value.getCode() == 0 && ObjectUtils.isNotEmpty(value.getDatas()) && value.getDatas().size() > 0) {
                            // Only entries with getTotal() above 0 are kept; for example, totals
                            // 3, 0 and 5 leave two rows, and all-zero totals fall through to the
                            // same no-data view as an empty or failed response.
                            resourceList.clear();
                            for (ResourceCountEntity entity : value.getDatas()) {
                                if (entity.getTotal() > 0) {
                                    resourceList.add(entity);
                                }
                            }
                            if (resourceList.size() > 0) {
                                // Redraws the list from the shared resourceList that was just
                                // refilled.
                                resourceAdapter.notifyDataSetChanged();
                            } else {
                                indexResourceAnimator.setVisibility(View.GONE);
                                indexResourceNoData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            indexResourceAnimator.setVisibility(View.GONE);
                            indexResourceNoData.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    //视频入会数
    public void getVideoCount() {

        // Fills the not-joined and joined video counts; a failed or empty response leaves both
        // texts unchanged.
        RetrofitHelper.getApiService().getVideoCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VideoCountEntity>() {
                    @Override
                    public void onSuccess(final BaseResponse<VideoCountEntity> value) {
                        if (value.getCode() == 0 && ObjectUtils.isNotEmpty(value.getData())) {
                            indexTvVideoUnfinishedNum.setText(value.getData().getNoJoinNum() + "");
                            indexTvVideoFinishedNum.setText(value.getData().getJoinNum() + "");
                        }

                    }
                });
    }

    /**
     * Takes region_selected from SPUtils rather than the region field; initView, the region
     * callback and onRefresh each write both before calling initData, so the two match. The extra
     * row and its divider are only made visible here, never hidden again.
     */
    public void getSiteVideoCount() {
        RetrofitHelper.getApiService().getSiteVideoCount(
                SPUtils.getInstance().getString("region_selected"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VideoCountEntity>() {
                    @Override
                    public void onSuccess(final BaseResponse<VideoCountEntity> value) {
                        if (value.getCode() == 0 && ObjectUtils.isNotEmpty(value.getData())) {
                            line.setVisibility(View.VISIBLE);
                            index_video_info1.setVisibility(View.VISIBLE);
                            indexTvVideofinishedNum1.setText(value.getData().getJoinNum() + "");
                            indexTvVideoUnfinishedNum1.setText(value.getData().getNoJoinNum() + "");
                        }

                    }
                });

    }

    /**
     * Butter Knife routes clicks on these six view IDs to this method.
     */
    @OnClick({R.id.index_tv_region, R.id.index_video_info, R.id.index_tour_people_ll, R.id.index_tour_ll, R.id.index_real_ll, R.id.tv_seven_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.index_tv_region:
                // Opens the chooser at the saved prov, city and dist indexes; the callback stores
                // the new code and indexes, relabels, writes the selected keys and reloads. This
                // relabeling has no 69661 case, so for that app tvRealPeople gets the string
                // resource after a pick.
                Utils.ShowRegionWindow(getActivity(), provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String areaName, String regionCode, int prov, int city, int dist) {
                        indexTvRegion.setText(areaName);
                        region = regionCode;
                        if ("73375".equals(ProjectConfig.APPID) && region.equals("511423")) {
                            tvDayTitle.setText("昨日县城累计客流量");
                            tvRealPeople.setText("县城实时游客(人)");
                        } else {
                            tvDayTitle.setText("今日累计接待游客");
                            tvRealPeople.setText(getString(R.string.index_tour_shis));
                        }
                        provPosition = prov;
                        cityPosition = city;
                        distPosition = dist;
                        SPUtils.getInstance().put("region_selected",region);
                        SPUtils.getInstance().put("area_selected",areaName);
                        // Runs after region_selected is stored, because getSiteVideoCount reads
                        // that key rather than the field.
                        initData();

                    }
                });

                break;
            // Both tour rows lead to the same screen: WSTeamActivity for app ID 94483,
            // TeamActivity for every other ID.
            case R.id.index_tour_ll:
                if ("94483".equals(ProjectConfig.APPID)) {
                    intent = new Intent(getActivity(), WSTeamActivity.class);
                } else {
                    intent = new Intent(getActivity(), TeamActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.index_tour_people_ll:
                if ("94483".equals(ProjectConfig.APPID)) {
                    intent = new Intent(getActivity(), WSTeamActivity.class);
                } else {
                    intent = new Intent(getActivity(), TeamActivity.class);
                }
                startActivity(intent);
                break;
            // Casts the host to TabMainActivity, so these cases require that activity as host;
            // tv_seven_more and index_real_ll both select tab 2, while index_video_info selects
            // tab 1.
            case R.id.tv_seven_more:
                ((TabMainActivity) getActivity()).setIndexSelected(2);
                break;
            case R.id.index_video_info:
                ((TabMainActivity) getActivity()).setIndexSelected(1);
                break;
            case R.id.index_real_ll:
                ((TabMainActivity) getActivity()).setIndexSelected(2);
                break;
            default:
                break;
        }
    }


    /**
     * Discards any popup selection: the indexes go back to 0 and region and its label revert to
     * the stored default before every request is made again.
     */
    @Override
    public void onRefresh() {
        provPosition = 0;
        cityPosition = 0;
        distPosition = 0;
        region = SPUtils.getInstance().getString("region");
        indexTvRegion.setText(SPUtils.getInstance().getString("area"));
        SPUtils.getInstance().put("region_selected",SPUtils.getInstance().getString("region"));
        SPUtils.getInstance().put("area_selected",SPUtils.getInstance().getString("area"));
        initData();
        // Called right after the requests are started, not when they finish, so the spinner stops
        // before the new data arrives.
        indexSwipeRefresh.setRefreshing(false);
    }
}
