/*
 * Entertainment places list built on HotelActivity: same layout, row binding and phone click, with
 * only the title and the recreation count and list requests replaced.
 */
package com.dravevel.android.emergency.more.recreation;

import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * @function：娱乐场所
 */
public class RecreationActivity extends HotelActivity {

    @Override
    protected String getTitleText() {
        return "娱乐场所";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        // Counts are requested per region only.
        return RetrofitHelper.getApiService().getRecreationCount(region);
    }

    @Override
    protected Observable<BaseResponse<HotelEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        return RetrofitHelper.getApiService().getRecreationList(region, keyWord, level, pageSize, pageNo);
    }
}
