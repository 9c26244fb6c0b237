/*
 * Lists scenic areas through the ResourceListActivity hooks with the item_scenic_list layout.
 * Tapping a row opens ScenicDetailsActivity with the area's id and resource code. When the
 * inherited type is not 0, a follow button appears whose tap sends saveFollowScenic and stores the
 * returned flag on the item. The count request also carries type, so counts can differ by the mode
 * the list was opened in.
 */
package com.dravevel.android.emergency.more.scenic;

import android.content.Intent;
import android.view.View;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.more.ResourceListActivity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;

import io.reactivex.Observable;

/**
 * 景区列表；带 "type"（1 视频 / 2 监测）打开时可关注、取消关注景区
 */
public class ScenicActivity extends ResourceListActivity<SceneryListEntity> {

    @Override
    protected String getTitleText() {
        return "景区";
    }

    @Override
    protected Observable<BaseResponse<SceneryCountEntity>> countRequest(String region) {
        // Unlike the other lists, the count request also takes the type the screen was opened
        // with.
        return RetrofitHelper.getApiService().getSceneryCount(region, type);
    }

    @Override
    protected Observable<BaseResponse<SceneryListEntity>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo) {
        return RetrofitHelper.getApiService().getSceneryList(region, keyWord, level, pageSize, pageNo);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_scenic_list;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, final SceneryListEntity item) {
        // A null name shows as "null". A null or empty level or address shows as "-".
        holder.setText(R.id.item_scenic_name, item.getName() + "");
        holder.setText(R.id.item_scenic_level, ObjectUtils.isNotEmpty(item.getLevel()) ? item.getLevel() : "-");
        holder.setText(R.id.item_scenic_address, ObjectUtils.isNotEmpty(item.getAddress()) ? item.getAddress() : "-");
        // The whole row opens details. ScenicDetailsActivity reads "sid" and "scode" back under
        // these same keys, so they must stay in step.
        holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScenicActivity.this, ScenicDetailsActivity.class);
                intent.putExtra("sid", item.getId());
                intent.putExtra("scode", item.getResourcecode());
                ActivityUtils.startActivity(intent);
            }
        });
        // The follow view is hidden explicitly here, so a reused row from a type-1 bind does not
        // keep a stale button.
        if (type == 0) {
            holder.getView(R.id.item_scenic_follow).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.item_scenic_follow).setVisibility(View.VISIBLE);
        holder.setText(R.id.item_scenic_follow, item.getIsFollow() == 1 ? "已关注" : "+关注");
        // Followed (1) uses main_gray and anything else uses main_default, matching the label
        // chosen on the line above.
        holder.setTextColor(R.id.item_scenic_follow, getResources().getColor(item.getIsFollow() == 1 ? R.color.main_gray : R.color.main_default));
        holder.setOnClickListener(R.id.item_scenic_follow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFollow(RetrofitHelper.getApiService().saveFollowScenic(item.getId()), new FollowBack() {
                    @Override
                    public void followed(int isFollow) {
                        // Only the cached entity is updated, so the label changes when the row is
                        // bound again.
                        item.setIsFollow(isFollow);
                    }
                });
            }
        });
    }
}
