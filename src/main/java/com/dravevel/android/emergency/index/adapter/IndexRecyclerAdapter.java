/*
 * Shows one card per ResourceCountEntity, with a donut chart of its rows' per values, the unit and
 * total in the centre, a non-scrolling nested list of level and count rows with coloured markers,
 * and a header that opens a detail screen. onBindViewHolder switches on the entity type to choose
 * the title, icon, unit and target Intent. It then calls initPieChart, which calls setPieData to
 * fill the chart, and attaches a fresh nested adapter over the same rows. When ProjectConfig.APPID
 * equals "82726", the header loses its compound drawables and no click listener is set.
 */
package com.dravevel.android.emergency.index.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity2;
import com.dravevel.android.emergency.more.cultural.CulturalRelicActivity;
import com.dravevel.android.emergency.more.cultural.IntangibleActivity;
import com.dravevel.android.emergency.more.dining.DiningActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.recreation.RecreationActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.shopping.ShoppingActivity;
import com.dravevel.android.emergency.more.toilet.ToiletActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页资源adapter
 */

public class IndexRecyclerAdapter extends RecyclerView.Adapter<IndexRecyclerAdapter.ViewHolder> {
    /**
     * Shared between binds and reset at the start of each one; a type with no matching case
     * therefore shows only the "资源" suffix as its name.
     */
    private String title = "";
    private Context context;
    private List<ResourceCountEntity> data;

    /**
     * The list is kept by reference, so changes to it appear only after the caller notifies the
     * adapter.
     */
    public IndexRecyclerAdapter(Context context, List<ResourceCountEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResourceCountEntity entity = data.get(position);
        // Default count unit; only the guide type switches it to people.
        String unit = "共计(个)";
        Intent intent = null;
        title = "";
        // A String switch throws NullPointerException when getType() returns null. For an unknown
        // type the title stays empty, the intent stays null and the icon is not touched.
        switch (entity.getType()) {
            case "scenery"://景区
                title = "景区";
                holder.img.setImageResource(R.mipmap.home_icon_scenic);
                intent = new Intent(context, ScenicActivity.class);
                break;
            case "hotel"://酒店
                title = "酒店";
                holder.img.setImageResource(R.mipmap.home_icon_hotel);
                intent = new Intent(context, HotelActivity.class);
                break;
            case "travel"://旅行社
                title = "旅行社";
                holder.img.setImageResource(R.mipmap.home_icon_travelagency);
                intent = new Intent(context, TravelActivity.class);
                break;
            case "guide"://导游
                unit = "共计(人)";
                holder.img.setImageResource(R.mipmap.home_icon_guide);
                title = "导游";
                intent = new Intent(context, GuideActivity.class);
                break;
            // cultureVenues and venue share a title and an icon but open different activities.
            case "cultureVenues"://文化场馆
                holder.img.setImageResource(R.mipmap.home_whg);
                title = "文化场馆";
                intent = new Intent(context, CulturalActivity.class);
                break;
            case "dining"://餐饮
                title = "餐饮场所";
                holder.img.setImageResource(R.mipmap.home_icon_dining);
                intent = new Intent(context, DiningActivity.class);
                break;
            case "toilet"://厕所
                title = "旅游厕所";
                holder.img.setImageResource(R.mipmap.home_icon_toilet);
                intent = new Intent(context, ToiletActivity.class);
                break;
            case "shopping"://购物
                title = "购物场所";
                holder.img.setImageResource(R.mipmap.home_icon_shopping);
                intent = new Intent(context, ShoppingActivity.class);
                break;
            case "recreation"://娱乐
                title = "娱乐场所";
                holder.img.setImageResource(R.mipmap.home_icon_recreation);
                intent = new Intent(context, RecreationActivity.class);
                break;
            case "venue"://文化场馆
                title = "文化场馆";
                holder.img.setImageResource(R.mipmap.home_whg);
                intent = new Intent(context, CulturalActivity2.class);
                break;
            case "relic"://不可移动文物
                title = "不可移动文物";
                holder.img.setImageResource(R.mipmap.home_wenwu);
                intent = new Intent(context, CulturalRelicActivity.class);
                break;
            case "heritage"://非遗项目
                title = "非遗项目";
                holder.img.setImageResource(R.mipmap.home_feiyi);
                intent = new Intent(context, IntangibleActivity.class);
                break;
        }
        initPieChart(holder.pieChart, entity, unit);
        holder.name.setText(title + "资源");
        if ("82726".equals(ProjectConfig.APPID)) {
            holder.name.setCompoundDrawables(null, null, null, null);
        }
        // A new layout manager and nested adapter are created on every bind. Vertical scrolling is
        // turned off so the inner list lays out all of its rows inside the outer list and never
        // scrolls on its own.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context) {
            @Override
            public boolean canScrollVertically() {//禁止recycleview滚动
                return false;
            }
        });
        holder.recyclerView.setAdapter(new BaseQuickAdapter<ResourceCountEntity.RowsBean, BaseViewHolder>(R.layout.item_resource_list, entity.getRows()) {
            @Override
            protected void convert(BaseViewHolder helper, ResourceCountEntity.RowsBean item) {
                // Concatenating with an empty string turns the value into text whatever its type;
                // a null reference prints as "null".
                helper.setText(R.id.item_resource_name, item.getLevel() + "");
                helper.setText(R.id.item_resource_num, item.getNum() + "");
                TextView tvIv = helper.getView(R.id.item_resource_iv);
                // The marker's background must be a GradientDrawable, or the cast throws. Rows at
                // or beyond the size of RESOURCE_COLOR keep whatever colour the drawable already
                // has.
                GradientDrawable drawable = (GradientDrawable) tvIv.getBackground();
                if (helper.getPosition() < Constants.RESOURCE_COLOR.size()) {
                    drawable.setColor(context.getResources().getColor(Constants.RESOURCE_COLOR.get(helper.getPosition())));
                }
            }
        });
        if (!"82726".equals(ProjectConfig.APPID)) {
            // The intent is reassigned inside the switch, so it is copied into a final local that
            // the anonymous listener can capture.
            final Intent finalIntent = intent;
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Null when the type matched no case, so tapping the header then does nothing.
                    if (finalIntent != null) {
                        context.startActivity(finalIntent);
                    }
                }
            });
        }
    }

    /**
     * 展示资源
     *
     * @param pieChart 饼状图
     * @param entity   数据
     * @param unit     单位
     */
    public void initPieChart(PieChart pieChart, ResourceCountEntity entity, String unit) {
        // Slices are drawn as each value's share of the sum of all rows. For example, per values
        // 30 and 10 give slices of 75% and 25%.
        pieChart.setUsePercentValues(true);//设置显示成百分比
        pieChart.getDescription().setEnabled(false);//关闭描述
        pieChart.setExtraOffsets(5, 10, 5, 5);//设座圆点位置、大小
        pieChart.setDragDecelerationFrictionCoef(0.95f);//初始化速度
        pieChart.setCenterText("");//设置中心文字
        //设置中间空心
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        //设置空心外面的白圈
        pieChart.setTransparentCircleColor(Color.WHITE);
        //alpha
        pieChart.setTransparentCircleAlpha(0);
        //空心半径
        pieChart.setHoleRadius(70f);
        //空心外白圈半径
        pieChart.setTransparentCircleRadius(61f);
        //是否显示空心中间的文字
        pieChart.setDrawCenterText(true);
        //最开始展示角度
        pieChart.setRotationAngle(0);
        //禁止触摸旋转
        pieChart.setRotationEnabled(false);
        // Taps can highlight a slice, but setPieData sets the selection shift to 0, so a
        // highlighted slice does not move outward.
        pieChart.setHighlightPerTapEnabled(true);
        setPieData(pieChart, entity, unit);
        // The Y-axis reveal animation runs for 1400 ms with ease-in-out each time a card is bound.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //隐藏图例
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        //不显示条目标签
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Rebuilds the chart's data from scratch on every call, so a recycled chart keeps nothing from
     * its previous entity except the settings made in initPieChart.
     */
    private void setPieData(PieChart pieChart, ResourceCountEntity entity, String unit) {
        ArrayList<PieEntry> values = new ArrayList<>();
        for (int i = 0; i < entity.getRows().size(); i++) {
            // Each row becomes one slice, in row order. An entity with no rows produces an empty
            // data set and only the centre text.
            values.add(new PieEntry(Float.valueOf(entity.getRows().get(i).getPer()), "", context.getResources().getDrawable(R.drawable.shape_circle_green)));
        }
        PieDataSet dataSet = new PieDataSet(values, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(0f);
        // Slice colours come from RESOURCE_COLOR_RGB by slice index, and the chart library cycles
        // the list when there are more slices than colours.
        dataSet.setColors(Constants.RESOURCE_COLOR_RGB);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        // With text size 0 the formatted percentages are not visibly drawn on the slices.
        pieData.setValueTextSize(0f);
        pieData.setValueTextColor(Color.WHITE);
        //设置中间文字
        pieChart.setCenterText(Utils.generateCenterSpannableText(unit + "\n" + entity.getTotal(), 0, 5, R.color.b_text_gray));
        pieChart.setData(pieData);
        // Clears any highlight left on the chart, since the same chart view can be reused for
        // another entity.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return data.size();
    }


    /**
     * Looks up the five item views once when the holder is created, so each bind uses the stored
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private PieChart pieChart;
        private RecyclerView recyclerView;
        private LinearLayout ll;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_index_tv_resource_name);
            pieChart = itemView.findViewById(R.id.item_index_pie_chart);
            recyclerView = itemView.findViewById(R.id.item_index_recyclerView);
            ll = itemView.findViewById(R.id.item_index_name_resource_ll);
            img = itemView.findViewById(R.id.item_index_tv_resource_img);
        }
    }
}
