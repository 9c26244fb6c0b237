/*
 * Reuses the hotel list layout and its binding for cultural venues, swapping in the venue count
 * and venue list requests. When the inherited type field is not 0, each row also gets a follow
 * button. Tapping it sends saveFollowSite for the item's id through saveFollow and stores the
 * returned follow flag on the item.
 */
package com.dravevel.android.emergency.more.cultural;

import android.view.View;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * 文化场馆（场馆）；带 "type" 1 打开时可关注、取消关注场馆
 */
public class CulturalActivity2 extends HotelActivity {

    @Override
    protected String getTitleText() {
        return "文化场馆";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        return RetrofitHelper.getApiService().getVenueCount(region);
    }

    @Override
    protected Observable<BaseResponse<HotelEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        return RetrofitHelper.getApiService().getVenueList(region, keyWord, level, pageSize, pageNo);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, final HotelEntity item) {
        // The parent binds the name, phone and address rows and the phone click before the follow
        // control is added.
        super.convertItem(holder, item);
        // With type 0 the follow view is left as the layout and any earlier bind left it.
        if (type == 0) {
            return;
        }
        holder.getView(R.id.item_dining_follow).setVisibility(View.VISIBLE);
        // isFollow 1 shows 已关注 in gray; any other value shows +关注 in the default color.
        holder.setText(R.id.item_dining_follow, item.getIsFollow() == 1 ? "已关注" : "+关注");
        holder.setTextColor(R.id.item_dining_follow, getResources().getColor(item.getIsFollow() == 1 ? R.color.main_gray : R.color.main_default));
        holder.setOnClickListener(R.id.item_dining_follow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFollow(RetrofitHelper.getApiService().saveFollowSite(item.getId()), new FollowBack() {
                    @Override
                    public void followed(int isFollow) {
                        // Only the cached item changes here, so the new label and color appear the
                        // next time this row is bound.
                        item.setIsFollow(isFollow);
                    }
                });
            }
        });
    }
}
