/*
 * Hosts the main screen, a bottom tab bar over a single container that shows one fragment per tab.
 * initView builds the parallel fragments and tags arrays before it wires the bar, because the
 * bar's listener uses a tab's position as the index into those arrays. Which fragments and tabs
 * exist depends on ProjectConfig.APPID and, in the default case, on the stored "auth" string, so
 * initFragment and setTabBottomBar must pick the same entries in the same order. Tabs switch by
 * hiding and showing fragments, and each fragment is added on its first visit. The back key goes
 * to a web tab or takes a double press to exit.
 */
package com.dravevel.android.emergency;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.login.entity.EventType;
import com.dravevel.android.emergency.monitor.MonitorFragment;
import com.dravevel.android.emergency.more.MoreFragment;
import com.dravevel.android.emergency.more.MoreFragment_Hz;
import com.dravevel.android.emergency.venues.VenuesFragment;
import com.dravevel.android.emergency.version.VersionCheck;
import com.dravevel.android.emergency.video.VideoFragment;
import com.dravevel.android.emergency.video.VideoSwFragment;
import com.example.tomasyb.baselib.base.AppManager;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.rx.permission.RxPermissions;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.bottombar.BottomBar;
import com.example.tomasyb.baselib.widget.bottombar.BottomBarTab;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMainActivity extends BaseActivity {
    /**
     * Parallel to fragments: tags[i] is the tag fragments[i] gets when it is first added, and
     * position i is also tab i of the bar.
     */
    String[] tags;
    /**
     * The tab position indexes this array directly, so its length and order must match the tabs
     * that setTabBottomBar adds for the same APPID.
     */
    Fragment[] fragments;
    FragmentManager fragmentManager;
    /**
     * Reused for every fragment change; each use starts a fresh transaction before touching it.
     */
    FragmentTransaction transaction;
    BaseFragment indexFragment;
    BaseFragment monitorFragment;
    VideoFragment videoFragment;
    VideoSwFragment videoSwFragment;
    MoreFragment moreFragment;

    /**
     * These four are built only when APPID is 12946, and together with indexFragment they make up
     * that build's five tabs.
     */
    BaseFragment resouseFragment_hz;
    BaseFragment dataFragment_hz;
    BaseFragment videoFragment_hz;
    BaseFragment moreFragment_hz;

    @BindView(R.id.tab_main_fragment)
    FrameLayout tabMainFragment;
    @BindView(R.id.tab_main_bar)
    BottomBar tabMainBar;
    /**
     * Index of the visible tab. It starts at 0 because initFragment puts only the home fragment,
     * fragments[0], into the container.
     */
    private int mIndex = 0;

    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 means the first
     * press always shows the hint, since the current time is far past 2000 ms.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initFragment builds every tab anew, so an earlier instance's fragments are not restored under them.
        super.onCreate(null);
    }

    @Override
    public void initView() {
        // The registration is undone in onDestroy, so the bus does not keep calling a destroyed
        // activity.
        EventBus.getDefault().register(this);
        VersionCheck.checkUpdatePermission(this);
        // The fragments must exist before setTabBottomBar installs the listener that calls
        // setIndexSelected with a tab position.
        initFragment();

        setTabBottomBar();
        requestPermissions();
    }


    /**
     * 初始化Fragment对象
     */
    public void initFragment() {
        // When all four fields are already set, they are looked up again in the fragment manager
        // by tag; otherwise every fragment is built anew below.
        if (ObjectUtils.isNotEmpty(indexFragment) && ObjectUtils.isNotEmpty(videoFragment) && ObjectUtils.isNotEmpty(monitorFragment) && ObjectUtils.isNotEmpty(moreFragment)) {
            indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag("index");
            if ("27665".equals(ProjectConfig.APPID)) {
                // For 27665 the video tab lives in videoSwFragment, so only that field is looked
                // up again.
                videoSwFragment = (VideoSwFragment) getSupportFragmentManager().findFragmentByTag("video");
            } else {
                videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("video");
            }
            monitorFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("monitor");
            moreFragment = (MoreFragment) getSupportFragmentManager().findFragmentByTag("more");
        } else {
            // These four APPIDs get a web-based home tab; every other APPID uses IndexFragment.
            if ("88666".equals(ProjectConfig.APPID) || "44166".equals(ProjectConfig.APPID) || "12946".equals(ProjectConfig.APPID) || "52241".equals(ProjectConfig.APPID)) {
                indexFragment = new WebHomeFragment();
            } else {
                indexFragment = new IndexFragment();
            }

            // VideoFragment is built for every APPID, including 27665, whose video tab uses
            // VideoSwFragment instead.
            videoFragment = new VideoFragment();
            if ("27665".equals(ProjectConfig.APPID)) {
                videoSwFragment = new VideoSwFragment();
            }
            // Only APPID 69366 puts VenuesFragment in the monitor slot. The 12946 branch and the
            // default branch both build MonitorFragment.
            if ("69366".equals(ProjectConfig.APPID)) {
                monitorFragment = new VenuesFragment();
            } else if ("12946".equals(ProjectConfig.APPID)) {
                monitorFragment = new MonitorFragment();
            } else {
                monitorFragment = new MonitorFragment();
            }
            moreFragment = new MoreFragment();
            // These fragments supply tabs 1 to 4 of the 12946 layout: resources, data, video and
            // personal centre.
            if ("12946".equals(ProjectConfig.APPID)) {
                resouseFragment_hz = new WebResourFragment();
                dataFragment_hz = new WebdataFragment();
                videoFragment_hz = new WebVideoFragment();
                moreFragment_hz = new MoreFragment_Hz();
            }
        }
        // Each branch sets fragments and tags together, so the same index in both names one tab.
        // APPID 12946 gets five tabs and 41785 gets three. 93529, 34495 and 97857 get five, with a
        // new VenuesFragment as the fourth.
        if ("12946".equals(ProjectConfig.APPID)) {
            fragments = new Fragment[]{indexFragment, resouseFragment_hz, dataFragment_hz, videoFragment_hz, moreFragment_hz};
            tags = new String[]{"index", "resourse", "date", "video", "more"};
        } else if ("41785".equals(ProjectConfig.APPID)) {
            fragments = new Fragment[]{indexFragment, monitorFragment, moreFragment};
            tags = new String[]{"index", "venues", "more"};
        } else if ("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID) || "97857".equals(ProjectConfig.APPID)) {
            fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, new VenuesFragment(), moreFragment};
            tags = new String[]{"index", "video", "monitor", "venues", "more"};
        } else {
            if ("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID) || "97857".equals(ProjectConfig.APPID)) {
                fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, new VenuesFragment(), moreFragment};
                tags = new String[]{"index", "video", "monitor", "venues", "more"};
            } else {
                if ("27665".equals(ProjectConfig.APPID)) {
                    fragments = new Fragment[]{indexFragment, videoSwFragment, monitorFragment, moreFragment};
                    tags = new String[]{"index", "video", "monitor", "more"};
                } else if ("52241".equals(ProjectConfig.APPID)) {

                    fragments = new Fragment[]{indexFragment, monitorFragment, moreFragment};
                    tags = new String[]{"index", "monitor", "more"};
                } else {
                    // The tags default to the full four here and are narrowed only in the branches
                    // that drop tabs. When auth grants both features, this four-tag list stays.
                    tags = new String[]{"index", "video", "monitor", "more"};
                    // Auth is matched by substring, and an empty auth shows every tab. Example: an
                    // auth that contains "app_video" but not "app_monitor" reaches the third test
                    // and yields fragments {index, video, more} with tags {"index", "video",
                    // "more"}, which is three tabs.
                    if (SPUtils.getInstance().getString("auth").isEmpty()) {
                        fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, moreFragment};
                    } else {
                        if (SPUtils.getInstance().getString("auth").contains("app_video") && SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                            fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, moreFragment};
                        } else if (!SPUtils.getInstance().getString("auth").contains("app_video") && !SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                            fragments = new Fragment[]{indexFragment, moreFragment};
                            tags = new String[]{"index", "more"};
                        } else if (SPUtils.getInstance().getString("auth").contains("app_video")) {
                            fragments = new Fragment[]{indexFragment, videoFragment, moreFragment};
                            tags = new String[]{"index", "video", "more"};
                        } else if (SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                            fragments = new Fragment[]{indexFragment, monitorFragment, moreFragment};
                            tags = new String[]{"index", "monitor", "more"};
                        }
                    }
                }
            }

        }

        // Only the home fragment is attached at start, and it gets no tag; every other tab is
        // added on its first selection in setIndexSelected.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_main_fragment, indexFragment);
        transaction.commit();
    }

    /**
     * 设置Fragment
     *
     * @param index 当前选中的索引
     */
    public void setIndexSelected(int index) {
        // Selecting the tab that is already visible changes nothing.
        if (mIndex == index) {

            return;
        }
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Hiding the old fragment instead of removing it keeps its fragment and views alive, so
        // switching back shows the tab as it was left.
        transaction.hide(fragments[mIndex]);
        // Example: moving from tab 0 to tab 2 for the first time hides fragments[0] and adds
        // fragments[2] under tags[2]. Moving back later only hides tab 2 and shows tab 0 again.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.tab_main_fragment, fragments[index], tags[index]).show(fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }

        transaction.commit();
        // mIndex is updated before setCurrentItem, so any call back into this method with the same
        // index returns at the guard.
        mIndex = index;
        tabMainBar.setCurrentItem(index);
    }

    /**
     * 捕获返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is handled here; up events and key repeats go
        // to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

            // In the 12946 build, tabs 0 and 3 hold WebHomeFragment and WebVideoFragment, so the
            // press is passed to them and consumed. On those tabs, back never reaches the exit
            // logic.
            if ("12946".equals(ProjectConfig.APPID)) {
                if (mIndex == 0) {
                    ((WebHomeFragment) fragments[mIndex]).onBackPress();
                    return true;
                }
                if (mIndex == 3) {
                    ((WebVideoFragment) fragments[mIndex]).onBackPress();
                    return true;
                }
            }

            // Double press to exit: a press more than 2000 ms after the last hint shows the hint
            // again and records the time, and a press within 2000 ms exits. Example: hint at 10000
            // ms, next press at 11500 ms, the difference is 1500, which is not over 2000, so the
            // app exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this, false);
            }
            // The press is consumed in both cases, so the default back handling never finishes
            // this activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置底部tab栏
     */
    public void setTabBottomBar() {
        // For 12946 the five tabs line up with the index, resource, data, video and more fragments
        // in that order, and each tab gets the same type string.
        if ("12946".equals(ProjectConfig.APPID)) {

            BottomBarTab hzindex = new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index));
            hzindex.setType("hanzhong");
            BottomBarTab tabResourse = new BottomBarTab(this, R.mipmap.tab_zy_normal, "文旅资源");
            tabResourse.setType("hanzhong");
            BottomBarTab tabReport = new BottomBarTab(this, R.mipmap.tab_monitor_normal, "分析报告");
            tabReport.setType("hanzhong");
            BottomBarTab tabvideo = new BottomBarTab(this, R.mipmap.tab_video_normal, "视频监测");
            tabvideo.setType("hanzhong");
            BottomBarTab tabmore = new BottomBarTab(this, R.mipmap.tab_more_normal, "个人中心");
            tabmore.setType("hanzhong");

            tabMainBar.addItem(hzindex).addItem(tabResourse).addItem(tabReport).addItem(tabvideo).addItem(tabmore);
        } else if ("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID) || "97857".equals(ProjectConfig.APPID)) {
            // These five tabs match the five-entry list that has VenuesFragment as the fourth tab.
            tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, "场馆监测"))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
        } else if ("41785".equals(ProjectConfig.APPID) || "52241".equals(ProjectConfig.APPID)) {
            // 41785 and 52241 both build three fragments (index, monitor, more), which match these
            // three tabs.
            tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
        } else {
            // The auth substring tests here repeat those in initFragment's last branch, in the
            // same order. A change to one must be made to the other, or tab positions will point
            // at the wrong fragments.
            if (SPUtils.getInstance().getString("auth").isEmpty()) {
                tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
            } else {
                if (SPUtils.getInstance().getString("auth").contains("app_video") && SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                    tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                } else if (!SPUtils.getInstance().getString("auth").contains("app_video") && !SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                    tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                } else if (SPUtils.getInstance().getString("auth").contains("app_video")) {
                    tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                } else if (SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                    tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                }
            }

        }

        // Only onTabSelected acts. Unselect and reselect are ignored, so tapping the visible tab
        // does nothing.
        tabMainBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                setIndexSelected(position);

            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    /**
     * 获取权限
     */
    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // Asks for storage, location, camera, calendar and phone-call permissions in one request.
        // The single Boolean is only logged, and nothing in this class waits for it or depends on
        // it. The subscription is not kept, which is why the CheckResult warning is suppressed.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        if (grant) {
                            LogUtils.e("获取权限成功");
                        } else {
                            LogUtils.e("获取权限失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes a view's visibility. Only the 12946 build shows
     * or hides the bottom bar from the event's flag; other builds ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventType eventType) {
        if ("12946".equals(ProjectConfig.APPID)) {
            if (eventType.getIsVisible()) {
                tabMainBar.setVisibility(View.VISIBLE);
            } else {
                tabMainBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_main;
    }

    @Override
    public void initPresenter() {

    }
}
