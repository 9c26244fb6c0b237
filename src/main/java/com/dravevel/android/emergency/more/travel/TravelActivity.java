/*
 * Reuses the HotelActivity count-and-paged-list screen for travel agencies by overriding its three
 * hooks: the title text, the count request by region, and the list request.
 */
package com.dravevel.android.emergency.more.travel;

import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * @function：旅行社
 */
public class TravelActivity extends HotelActivity {

    @Override
    protected String getTitleText() {
        return "旅行社";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        // Returns the agency count call for the region without subscribing. The request is made
        // only when a caller subscribes.
        return RetrofitHelper.getApiService().getTravelCount(region);
    }

    @Override
    protected Observable<BaseResponse<HotelEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        // Forwards region, keyword, level, page size and page number unchanged, in the same order,
        // to the agency list endpoint.
        return RetrofitHelper.getApiService().getTravelList(region, keyWord, level, pageSize, pageNo);
    }
}
