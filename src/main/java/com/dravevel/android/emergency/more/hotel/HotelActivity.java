/*
 * Default list for place-type resources such as hotels. It sets the title, the count and list
 * requests, the item_dining_list layout and a row binding that shows the name, phone and address.
 * Tapping the phone calls the contact. CulturalActivity2, DiningActivity and RecreationActivity
 * extend it and reuse the layout and binding.
 */
package com.dravevel.android.emergency.more.hotel;

import android.view.View;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.ResourceListActivity;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * @function：酒店（旅行社、餐饮、购物、娱乐只换标题和两个请求）
 */
public class HotelActivity extends ResourceListActivity<HotelEntity> {

    @Override
    protected String getTitleText() {
        return "酒店";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        return RetrofitHelper.getApiService().getHotelCount(region);
    }

    @Override
    protected Observable<BaseResponse<HotelEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        return RetrofitHelper.getApiService().getHotelList(region, keyWord, level, pageSize, pageNo);
    }

    @Override
    protected int getItemLayout() {
        // Subclasses that do not override this hook share this layout, so ids such as
        // item_dining_follow must exist in it.
        return R.layout.item_dining_list;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, final HotelEntity item) {
        // A null name shows as "null" because of the "" concatenation.
        holder.setText(R.id.item_dining_name, item.getName() + "");
        showRow(holder, R.id.item_dining_phone, R.id.item_dining_phone_ll, item.getContact());
        showRow(holder, R.id.item_dining_address, R.id.item_dining_address_ll, item.getAddress());
        // The item is final so the listener can read its contact when tapped, not when bound.
        holder.setOnClickListener(R.id.item_dining_phone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callContact(item.getContact());
            }
        });
    }
}
