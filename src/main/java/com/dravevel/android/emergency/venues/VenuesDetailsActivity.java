/*
 * Reuses the scenic-spot details screen for venues, changing only the head title and the request
 * for the details. The request uses the inherited sid, and the inherited screen renders the
 * SceneryDetailsEntity it returns.
 */
package com.dravevel.android.emergency.venues;

import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.scenic.ScenicDetailsActivity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * @function：场馆详情（同景区详情，数据来自场馆详情接口）
 */
public class VenuesDetailsActivity extends ScenicDetailsActivity {

    @Override
    protected String getHeadTitle() {
        return "场馆详情";
    }

    @Override
    protected Observable<BaseResponse<SceneryDetailsEntity>> detailsRequest() {
        return RetrofitHelper.getApiService().getVenuesDetails(sid);
    }
}
