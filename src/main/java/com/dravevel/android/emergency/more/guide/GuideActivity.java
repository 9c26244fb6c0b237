/*
 * Lists tour guides by region through the ResourceListActivity hooks. It binds each GuideEntity
 * into item_guide_list, showing "-" for a missing level, licence number or agency. Tapping the
 * phone field hands the contact string to callContact.
 */
package com.dravevel.android.emergency.more.guide;

import android.view.View;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.ResourceListActivity;
import com.dravevel.android.emergency.more.guide.entity.GuideEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;

import io.reactivex.Observable;

/**
 * @function：导游
 */
public class GuideActivity extends ResourceListActivity<GuideEntity> {

    @Override
    protected String getTitleText() {
        return "导游";
    }

    /**
     * Guides are counted in people, so the base class gets 人 as the unit text instead of the
     * default.
     */
    @Override
    protected String getUnit() {
        return "人";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        return RetrofitHelper.getApiService().getGuideCount(region);
    }

    @Override
    protected Observable<BaseResponse<GuideEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        return RetrofitHelper.getApiService().getGuideList(region, keyWord, level, pageSize, pageNo);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_guide_list;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, final GuideEntity item) {
        holder.setText(R.id.item_guide_name, item.getName() + "");
        // ObjectUtils.isNotEmpty rejects both null and an empty string, so either case shows "-".
        holder.setText(R.id.item_guide_level, ObjectUtils.isNotEmpty(item.getLevel()) ? item.getLevel() : "-");
        holder.setText(R.id.item_guide_no, ObjectUtils.isNotEmpty(item.getGuideNo()) ? item.getGuideNo() : "-");
        holder.setText(R.id.item_guide_travel, ObjectUtils.isNotEmpty(item.getTravel()) ? item.getTravel() : "-");
        // The phone value goes through showRow like other optional rows. The click listener is
        // still attached regardless of the contact value.
        showRow(holder, R.id.item_guide_phone, R.id.item_guide_phone_ll, item.getContact());
        holder.setOnClickListener(R.id.item_guide_phone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callContact(item.getContact());
            }
        });
    }
}
