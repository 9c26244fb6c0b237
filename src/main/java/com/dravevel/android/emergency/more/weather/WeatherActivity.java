/*
 * Shows current weather for each city in the region stored under "region_selected". initView
 * builds the list and adapter, then getWeather fetches the response body, parses it with Gson and
 * passes the result to show. show replaces the shared weatherList on the UI thread, refreshes the
 * adapter and toggles the no-data frame. A parse error, a missing weatherInfo and a network
 * failure all end in show with an empty list, so the no-data frame replaces whatever rows were
 * there.
 */
package com.dravevel.android.emergency.more.weather;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.weather.entity.WeatherEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function：天气查询，所选区域下各城市的实况天气，按拼音首字母排序
 */
public class WeatherActivity extends BaseActivity {

    @BindView(R.id.weather_head)
    HeadView weatherHead;
    @BindView(R.id.weather_recycler)
    RecyclerView weatherRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;

    /**
     * Backing list the adapter reads directly; only show changes it, on the UI thread, and each
     * change is followed by notifyDataSetChanged.
     */
    private final List<WeatherEntity.WeatherInfoBean> weatherList = new ArrayList<>();
    private BaseQuickAdapter weatherAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        weatherHead.setTitle("天气查询");
        weatherRecycler.setLayoutManager(new LinearLayoutManager(this));
        weatherAdapter = new BaseQuickAdapter<WeatherEntity.WeatherInfoBean, BaseViewHolder>(R.layout.item_weather, weatherList) {
            @Override
            protected void convert(BaseViewHolder holder, WeatherEntity.WeatherInfoBean item) {
                // WeatherInfoBean does not override equals, so indexOf finds this exact object's
                // position by a linear search; -1 if absent.
                int i = weatherList.indexOf(item);
                //每组首行显示字母
                boolean first = i <= 0 || !item.getIndex().equals(weatherList.get(i - 1).getIndex());
                // The letter row shows at position 0, when the item is not found, or when its
                // index differs from the previous row's. For example, indexes A, A, B show letters
                // on rows 0 and 2 only, so rows sharing a letter must be adjacent in weatherList.
                holder.getView(R.id.item_weather_index).setVisibility(first ? View.VISIBLE : View.GONE);
                holder.setText(R.id.item_weather_index, item.getIndex());
                holder.setText(R.id.item_weather_name, item.getBasic().getName());
                WeatherEntity.NowBean now = item.getNow();
                // now is null when the JSON entry lacks it; the info line is then not set.
                if (now != null) {
                    // E.g. text 晴, temp 20, windDir 东风, windScale 3 gives "晴 20℃ 东风3级".
                    holder.setText(R.id.item_weather_info, now.getText() + " " + now.getTemp() + "℃ "
                            + now.getWindDir() + now.getWindScale() + "级");
                }
            }
        };
        weatherRecycler.setAdapter(weatherAdapter);
        // Called after the adapter is attached, so show always finds weatherAdapter set.
        getWeather();
    }

    private void getWeather() {
        RetrofitHelper.getApiServiceWeather().getWeatherListNew(SPUtils.getInstance().getString("region_selected"))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Starts empty so that any failure below still leads to the no-data frame.
                        List<WeatherEntity.WeatherInfoBean> list = new ArrayList<>();
                        try {
                            // response.body() is null for an unsuccessful Retrofit response; the
                            // exception that follows is caught below like a JSON error.
                            WeatherEntity entity = new Gson().fromJson(response.body().string(), WeatherEntity.class);
                            if (entity != null && entity.getWeatherInfo() != null) {
                                list = Utils.sortWeatherCity(entity.getWeatherInfo());
                            }
                        } catch (Exception e) {
                            LogUtils.e("weather: " + e);
                        }
                        // Outside the try so the screen updates on success and on failure alike.
                        show(list);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.e("weather: " + t);
                        show(new ArrayList<WeatherEntity.WeatherInfoBean>());
                    }
                });
    }

    private void show(final List<WeatherEntity.WeatherInfoBean> list) {
        // Retrofit callbacks may run off the main thread, and the views and the adapter's list
        // must only be touched on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                weatherList.clear();
                weatherList.addAll(list);
                weatherAdapter.notifyDataSetChanged();
                frameNoData.setVisibility(weatherList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
