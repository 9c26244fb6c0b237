/*
 * Chart marker for bar charts that shows two counts for the touched bar, one for people and one
 * for tours. Both come from a list of WSTeamTodayPublishEntity records indexed by the bar's x
 * position. The constructors bind two title/content pairs and fade the background, and the
 * charting library calls refreshContent before each draw and getOffset to place the popup. When no
 * list was given, or the index has no usable element, the texts from the previous highlight stay
 * on screen.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.more.team.entity.WSTeamTodayPublishEntity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class BarTwoMarkerView extends MarkerView {

    private TextView tvPeopleContent;
    private TextView tvPeopleTitle;
    private TextView tvTourTitle;
    private TextView tvTourContent;
    private LinearLayout ll;
    /**
     * Raw list whose elements are cast in refreshContent. Any element read there must be a
     * WSTeamTodayPublishEntity, or the cast throws ClassCastException.
     */
    private List datas=new ArrayList<>();

    public BarTwoMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        ll = (LinearLayout) findViewById(R.id.marker_bar_ll);
        tvPeopleContent = (TextView) findViewById(R.id.maker_bar_people_tv_content);
        tvTourContent = (TextView) findViewById(R.id.maker_bar_tour_tv_content);
        tvPeopleTitle = (TextView) findViewById(R.id.maker_bar_people_tv_num);
        tvTourTitle = (TextView) findViewById(R.id.maker_bar_tour_tv_num);
        // Alpha 125 of 255 makes the background about half transparent.
        ll.getBackground().setAlpha(125);
    }

    public BarTwoMarkerView(Context context, int layoutResource, List<?> datas) {
        super(context, layoutResource);
        ll = (LinearLayout) findViewById(R.id.marker_bar_ll);
        tvPeopleContent = (TextView) findViewById(R.id.maker_bar_people_tv_content);
        tvTourContent = (TextView) findViewById(R.id.maker_bar_tour_tv_content);
        tvPeopleTitle = (TextView) findViewById(R.id.maker_bar_people_tv_num);
        tvTourTitle = (TextView) findViewById(R.id.maker_bar_tour_tv_num);
        ll.getBackground().setAlpha(125);
        this.datas = datas;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof Entry) {
            if(ObjectUtils.isNotEmpty(datas)&&datas.size()>0){
                // The bound check stops an x past the end from reaching get. For example, x = 5
                // with a three-item list skips the update and keeps the old texts.
                if((int)e.getX()<datas.size()&&ObjectUtils.isNotEmpty(datas.get((int)e.getX()))){
                    WSTeamTodayPublishEntity entity=(WSTeamTodayPublishEntity)datas.get((int)e.getX());
                    tvTourContent.setText(entity.getTourNum()+"");
                    tvPeopleContent.setText(entity.getPeopleNum()+"");
                    // Both titles start with the record's type name, followed by different fixed
                    // suffixes, so the same name heads the people line and the tour line.
                    tvPeopleTitle.setText(entity.getTypeName()+"人数：");
                    tvTourTitle.setText(entity.getTypeName()+"团队数：");
                }
            }
        }
        // MarkerView's version measures and lays out the view, so it runs after the texts are set
        // to size the marker to them.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offset is (-width/2, -height), which centres the popup horizontally and puts it directly
        // above the point. A 160 by 60 marker yields (-80, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
