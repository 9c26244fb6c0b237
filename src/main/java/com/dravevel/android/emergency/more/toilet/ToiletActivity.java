/*
 * Shows travel toilets for a region as a left column of level counts and a right paged list of
 * entries, with a region picker, keyword search and pull-to-refresh. Loading is chained: initData
 * reads the saved region, getToiletCount fetches the level counts, and on success it calls
 * getToiletList for page 1 with no level filter. The fields region, keyWord, level and pageNo are
 * the shared query state. Every filter change resets pageNo to 1, so the next response replaces
 * the list instead of appending to it. Load-more raises pageNo and appends, and is switched on
 * only while the server reports more pages.
 */
package com.dravevel.android.emergency.more.toilet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.PhoneUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @function：旅游厕所
 */
public class ToiletActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.hotel_head)
    HeadView hotelHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.hotel_level_recycler)
    RecyclerView hotelLevelRecycler;
    @BindView(R.id.hotel_recycler)
    RecyclerView hotelRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.hotel_swipe_refresh)
    SwipeRefreshLayout hotelSwipeRefresh;

    /**
     * Query parameters sent with each list request. An empty level means no level filter.
     */
    private String region = "";
    private String keyWord = "";
    private String level = "";
    /**
     * 1-based page to request. A value of 1 makes the response replace toiletList; higher values
     * append to it.
     */
    private int pageNo = 1;
    private BaseQuickAdapter toiletAdapter;
    private BaseQuickAdapter toiletLevelAdapter;
    private List<SceneryCountEntity> toiletCountList = new ArrayList<>();
    private List<HotelEntity> toiletList = new ArrayList<>();
    /**
     * Index in toiletCountList of the item drawn as focused. The click handler clears focus at
     * this index before it moves focus.
     */
    private int position = 0;
    /**
     * Region picker positions for province, city and district. They are seeded from IndexFragment,
     * passed to the picker, and updated from its callback.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;

    /**
     * Both adapters must exist before initData runs, because the network callbacks it starts call
     * notifyDataSetChanged and the load-more methods on them.
     */
    @Override
    public void initView() {
        hotelHead.setTitle("旅游厕所");
        hotelSwipeRefresh.setOnRefreshListener(this);
        setToiletLevelAdapter();
        setToiletAdapter();
        //上拉加载关闭
        toiletAdapter.setEnableLoadMore(false);
        initData();
    }

    /**
     * Re-reads the region code and label stored in SPUtils and the static picker positions in
     * IndexFragment, so a region picked earlier on this screen is replaced. It then starts the
     * count-then-list load.
     */
    public void initData() {
        region = SPUtils.getInstance().getString("region_selected");
        searchTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        getToiletCount();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Binds each entry's name, and shows the phone and address rows only when those values are
     * non-empty.
     */
    public void setToiletAdapter() {
        hotelRecycler.setLayoutManager(new LinearLayoutManager(this));
        toiletAdapter = new BaseQuickAdapter<HotelEntity, BaseViewHolder>(R.layout.item_dining_list, toiletList) {
            @Override
            protected void convert(BaseViewHolder holder, HotelEntity item) {
                holder.setText(R.id.item_dining_name, item.getName() + "");
                if (ObjectUtils.isNotEmpty(item.getContact())) {
                    holder.setText(R.id.item_dining_phone, item.getContact() + "");
                    holder.setVisible(R.id.item_dining_phone_ll, true);
                } else {
                    holder.setVisible(R.id.item_dining_phone_ll, false);
                }
                if (ObjectUtils.isNotEmpty(item.getAddress())) {
                    holder.setText(R.id.item_dining_address, item.getAddress() + "");
                    holder.setVisible(R.id.item_dining_address_ll, true);
                } else {
                    holder.setVisible(R.id.item_dining_address_ll, false);
                }

                // Tapping the number asks for confirmation in a notice window and dials only after
                // the user confirms. An empty contact shows a toast instead.
                holder.setOnClickListener(R.id.item_dining_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ObjectUtils.isNotEmpty(item.getContact())) {
                            Utils.ShowNoticeWindow(ToiletActivity.this, hotelRecycler, "温馨提示", "是否确认拨打" + item.getContact() + "?", "取消", "确定", new Utils.NoticeWindowDataBack() {
                                @Override
                                public void noticeWindowDataBack() {
                                    PhoneUtils.dial(item.getContact());
                                }
                            });
                        } else {
                            ToastUtils.showShortCenter("暂无联系电话");
                        }
                    }
                });
            }
        };
        // Load-more only raises the page number and reuses the current region, keyWord and level,
        // so its response is appended.
        toiletAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getToiletList();
            }
        }, hotelRecycler);

        hotelRecycler.setAdapter(toiletAdapter);
    }

    /**
     * Left column of level counts. The focused item gets the highlight bar, the main colour and a
     * white background; the other items get the grey style.
     */
    public void setToiletLevelAdapter() {
        hotelLevelRecycler.setLayoutManager(new LinearLayoutManager(this));
        toiletLevelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, toiletCountList) {
            @Override
            protected void convert(BaseViewHolder helper, SceneryCountEntity item) {
                if (item.isFocus()) {
                    helper.setVisible(R.id.item_level_view, true);
                    helper.setTextColor(R.id.item_level_num, getResources().getColor(R.color.main_default));
                    helper.setTextColor(R.id.item_level_name, getResources().getColor(R.color.main_default));
                    helper.setBackgroundColor(R.id.item_level_ll, getResources().getColor(R.color.b_main_white));
                } else {
                    helper.setVisible(R.id.item_level_view, false);
                    helper.setTextColor(R.id.item_level_num, getResources().getColor(R.color.main_black));
                    helper.setTextColor(R.id.item_level_name, getResources().getColor(R.color.main_gray));
                    helper.setBackgroundColor(R.id.item_level_ll, getResources().getColor(R.color.main_bg));
                }

                helper.setText(R.id.item_level_name, item.getLevel());
                helper.setText(R.id.item_level_num, item.getNum() + "家");

                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order matters here. The old focus is cleared at the stored position
                        // before position moves to the tapped row, so only the tapped item stays
                        // focused. notifyDataSetChanged then redraws both rows.
                        toiletCountList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        // The value "all" maps to an empty level, which means no filter. For
                        // example, tapping the "all" item sends level "", while any other value is
                        // sent as it is.
                        level = (item.getValue().equals("all") ? "" : item.getValue());
                        notifyDataSetChanged();
                        // Back to page 1 so the results for the new filter replace the list.
                        pageNo = 1;
                        getToiletList();
                    }
                });
            }
        };
        hotelLevelRecycler.setAdapter(toiletLevelAdapter);
    }

    /**
     * Requests 10 entries for pageNo with the current filters, behind a progress bar. The
     * subscription is passed to addDisposable so the base activity can track it.
     */
    public void getToiletList() {
        RetrofitHelper.getApiService().getToiletList(region, keyWord, level, 10, pageNo).compose(ProgressUtils.<BaseResponse<HotelEntity>>applyProgressBar(this, true)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<HotelEntity>() {
            @Override
            public void onSuccess(BaseResponse<HotelEntity> response) {
                ProgressUtils.dismissProgress();
                if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                    // More pages exist while currPage is below totalPage. With totalPage 3,
                    // currPage 1 or 2 keeps load-more on, and currPage 3 ends it.
                    if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                        toiletAdapter.setEnableLoadMore(true);
                        toiletAdapter.loadMoreComplete();
                    } else {
                        toiletAdapter.loadMoreEnd();
                    }
                    frameNoData.setVisibility(View.GONE);
                    hotelRecycler.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1) {
                        toiletList.clear();
                    }

                    toiletList.addAll(response.getDatas());
                    LogUtils.e(toiletList.size());
                    toiletAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    toiletAdapter.loadMoreEnd();
                } else {
                    frameNoData.setVisibility(View.VISIBLE);
                    hotelRecycler.setVisibility(View.GONE);
                }
            }

            // Once the request finishes, this hides the progress bar and stops the pull-to-refresh
            // spinner.
            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
                hotelSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches level counts for the region without a progress bar. On success it focuses the first
     * item, resets level and position, and then loads page 1 of the list.
     */
    public void getToiletCount() {
        RetrofitHelper.getApiService().getToiletCount(region)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<SceneryCountEntity>() {
            @Override
            public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                    toiletCountList.clear();
                    // Focus is set on the first received item before the items are copied in, so
                    // the highlighted row matches position 0.
                    response.getDatas().get(0).setFocus(true);
                    toiletCountList.addAll(response.getDatas());
                    toiletLevelAdapter.notifyDataSetChanged();
                    // level is cleared whatever the first item's value is, so the first list load
                    // after new counts is unfiltered.
                    level = "";
                    position = 0;
                    getToiletList();
                } else {
                    toiletCountList.clear();
                    toiletLevelAdapter.notifyDataSetChanged();
                    frameNoData.setVisibility(View.VISIBLE);
                    hotelRecycler.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel;
    }

    /**
     * The region label, the search icon and the no-data frame all share this handler.
     */
    @OnClick({R.id.search_tv_region, R.id.search_iv, R.id.frame_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv_region:
                // The picker returns the new area label, region code and picker positions. The
                // counts are then reloaded, and that reload in turn loads page 1 of the list.
                Utils.ShowRegionWindow(this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String areaName, String regionCode, int provPosition, int cityPosition, int distPosition) {
                        searchTvRegion.setText(areaName);
                        region = regionCode;
                        ToiletActivity.this.provPosition = provPosition;
                        ToiletActivity.this.cityPosition = cityPosition;
                        ToiletActivity.this.distPosition = distPosition;
                        pageNo = 1;
                        getToiletCount();
                    }
                });
                break;
            case R.id.search_iv:
                // The input is cleared before it is read, so keyWord becomes empty. This button
                // therefore drops the keyword filter and reloads page 1.
                searchEtInput.setText("");
                keyWord = searchEtInput.getText().toString().trim();
                pageNo = 1;
                getToiletList();
                KeyboardUtils.hideSoftInput(this);
                break;
            // Tapping the no-data frame retries page 1 with the current filters.
            case R.id.frame_no_data:
                pageNo = 1;
                getToiletList();
                break;
            default:

                break;
        }
    }

    /**
     * Enter starts a keyword search only on key release, so one press searches once. The event is
     * still passed on to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getToiletList();
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * When counts are loaded, focus moves back to the first level item and keyword, level and page
     * are reset. Otherwise the spinner is stopped at once, because with no counts the list
     * request, whose onFinish stops it, may never be made.
     */
    @Override
    public void onRefresh() {
        if (toiletCountList.size() > 0) {
            toiletCountList.get(position).setFocus(false);
            position = 0;
            toiletCountList.get(0).setFocus(true);
            searchEtInput.setText("");
            keyWord = "";
            level = "";
            pageNo = 1;
            toiletLevelAdapter.notifyDataSetChanged();
        } else {
            hotelSwipeRefresh.setRefreshing(false);
        }
        // In both cases the saved region is re-read and the counts and list are reloaded.
        initData();
    }
}
