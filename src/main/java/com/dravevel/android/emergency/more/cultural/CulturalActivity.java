/*
 * Fills in the ResourceListActivity hooks for cultural venues: a title, a per-level count request
 * for a region, a paged list request and the binding of one CulturalListEntity into the
 * item_type_list1 row. The list request converts the page size and page number to strings and
 * passes level first.
 */
package com.dravevel.android.emergency.more.cultural;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.ResourceListActivity;
import com.dravevel.android.emergency.more.cultural.entity.CulturalListEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * 文化场馆
 */
public class CulturalActivity extends ResourceListActivity<CulturalListEntity> {

    @Override
    protected String getTitleText() {
        return "文化场馆";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        return RetrofitHelper.getApiService().getCulturalStatistics(region);
    }

    @Override
    protected Observable<BaseResponse<CulturalListEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        // The API expects a different argument order than this hook receives: level, keyword, page
        // size, page number, then region. Page values are sent as text, so pageSize 20 becomes
        // "20".
        return RetrofitHelper.getApiService().getCulturalList(level, keyWord, String.valueOf(pageSize), String.valueOf(pageNo), region);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_type_list1;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, CulturalListEntity entity) {
        // Concatenating with "" means a null name or level is shown as the text "null" rather than
        // passing null to setText.
        holder.setText(R.id.item_venue_name, entity.getName() + "");
        holder.setText(R.id.item_venue_level, entity.getLevel() + "");
        // Each showRow call pairs a value with its text view and the row layout that encloses it.
        // Here the time value goes into the row whose ids are named for a phone number.
        showRow(holder, R.id.item_venue_phone, R.id.item_venue_phone_ll, entity.getTime());
        showRow(holder, R.id.item_type, R.id.item_type_ll, entity.getType());
        showRow(holder, R.id.item_venue_address, R.id.item_venue_address_ll, entity.getRegion());
        showRow(holder, R.id.item_address_detail, R.id.item_address_detail_ll, entity.getAddress());
    }
}
