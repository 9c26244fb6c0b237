/*
 * Shows resources of one type as markers on an AMap map. onCreate starts the MapView, takes its
 * AMap and loads "scenery". Picking a radio button reloads with that button's tag as the type.
 * Each successful response clears the map, adds a titled marker per entity and centres the camera
 * on the first entity at zoom 8. The MapView receives onCreate and onDestroy from this activity.
 */
package com.dravevel.android.emergency.more.map;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.map.entity.MapEntitiy;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 电子地图：所选类型（景区 / 酒店 / 文化场馆）的资源（em/getBaseResourceListByType）逐个标在地图上。
 */
public class ElectronicMapActivity extends BaseActivity {
    @BindView(R.id.map_head)
    HeadView mapHead;
    @BindView(R.id.map_type_group)
    RadioGroup mapTypeGroup;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Taken once from mapView in onCreate. loadResources depends on it, so a load must not start
     * before onCreate reaches getMap.
     */
    private AMap aMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_map;
    }

    /**
     * The bound mapView must be non-null once super.onCreate returns. mapView.onCreate must run
     * before getMap so the map exists when it is fetched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        mapTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button's tag must be the type string the API expects. A button
                // without a String tag would pass null or fail the cast.
                loadResources((String) group.findViewById(checkedId).getTag());
            }
        });
        // The first load is fixed to "scenery" and does not read which button is checked.
        loadResources("scenery");
    }

    @Override
    public void initView() {
        mapHead.setTitle("电子地图");
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Requests on the io scheduler and handles the result on the main thread, because markers and
     * toasts must be touched from the UI thread. Overlapping calls are not cancelled, so the
     * response that arrives last decides what the map shows.
     */
    public void loadResources(String type) {
        RetrofitHelper.getApiService().getBaseResourceListByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MapEntitiy>() {
                    @Override
                    public void onSuccess(BaseResponse<MapEntitiy> response) {
                        // Clearing comes first, so an error or empty result also removes the
                        // previous type's markers.
                        aMap.clear();
                        if (response.getCode() != 0) {
                            ToastUtils.showShortCenter(response.getMessage());
                        } else if (ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            for (MapEntitiy entity : response.getDatas()) {
                                aMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(entity.getLatitude(), entity.getLongitude()))
                                        .title(entity.getName())
                                        .snippet(entity.getAddress()));
                            }
                            // Only the first entity positions the camera. With entities at
                            // latitudes 30.1 and 31.5, the view centres on 30.1 at zoom 8.
                            MapEntitiy first = response.getDatas().get(0);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(first.getLatitude(), first.getLongitude()), 8f));
                        } else {
                            ToastUtils.showShortCenter("暂无数据");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The MapView is released before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
