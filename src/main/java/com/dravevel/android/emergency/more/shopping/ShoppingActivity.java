/*
 * Reuses the HotelActivity count-and-paged-list screen for shopping places by overriding its three
 * hooks: the title text, the count request by region, and the list request.
 */
package com.dravevel.android.emergency.more.shopping;

import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * @function：购物场所
 */
public class ShoppingActivity extends HotelActivity {

    @Override
    protected String getTitleText() {
        return "购物场所";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        // Builds the count call for the region without subscribing to it. No request goes out
        // until the caller subscribes.
        return RetrofitHelper.getApiService().getShoppingCount(region);
    }

    @Override
    protected Observable<BaseResponse<HotelEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        // Passes region, keyword, level, page size and page number straight through, in the same
        // order, to the shopping list endpoint.
        return RetrofitHelper.getApiService().getShoppingList(region, keyWord, level, pageSize, pageNo);
    }
}
