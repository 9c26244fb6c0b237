/*
 * Chart marker for bar charts that shows the touched bar's value as a whole number, plus a label.
 * The label comes from a supplied list of MonitorCountEntity records indexed by the bar's x
 * position, or from the raw x value when there is no list. Each constructor binds the text views
 * through MarkerView's inflated layout and fades the background. The charting library calls
 * refreshContent before drawing and getOffset to place the popup above the point.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.monitor.entity.MonitorCountEntity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class BarMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvTime, tvUnit;
    private LinearLayout ll;
    private List<?> datas=new ArrayList<>();

    public BarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        ll = (LinearLayout) findViewById(R.id.marker_bar_ll);
        tvTime = (TextView) findViewById(R.id.maker_bar_tv_time);
        tvContent = (TextView) findViewById(R.id.maker_bar_tv_content);
        tvUnit = (TextView)findViewById(R.id.maker_bar_tv_unit);

        // Drawable alpha runs from 0 to 255, so 125 leaves the background roughly half
        // transparent.
        ll.getBackground().setAlpha(125);
    }

    public BarMarkerView(Context context, int layoutResource, List<?> datas) {
        super(context, layoutResource);
        ll = (LinearLayout) findViewById(R.id.marker_bar_ll);
        tvTime = (TextView) findViewById(R.id.maker_bar_tv_time);
        tvContent = (TextView) findViewById(R.id.maker_bar_tv_content);
        tvUnit = (TextView)findViewById(R.id.maker_bar_tv_unit);

        ll.getBackground().setAlpha(125);
        this.datas = datas;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof Entry) {
            // The cast truncates toward zero, so a y of 12.9 shows as "12".
            tvContent.setText((int) e.getY()+"");
            if(ObjectUtils.isNotEmpty(datas)&&datas.size()>0){
                // The bar's x is used directly as a list index, so the list must be in the same
                // order as the chart entries. An element of another type leaves the time label
                // unchanged from the previous highlight.
                if (datas.get((int)e.getX()) instanceof MonitorCountEntity ) {
                    tvTime.setText(((MonitorCountEntity)datas.get((int)e.getX())).getShortname()+"累计人次：");
                }
            }else{
                // Without a list the float x is shown as is, for example "3.0".
                tvTime.setText(e.getX()+"");
            }

        }
        // Runs after the texts change because MarkerView's version measures and lays out the view,
        // so the marker's size fits the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally over the point and lifts it by its full height. A 200 by
        // 80 marker gets the offset (-100, -80), and integer division turns a width of 201 into
        // -100.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
