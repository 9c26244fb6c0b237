/*
 * Line chart marker that shows the touched point's y as a whole number and a time label. The label
 * is taken from a list of ScenerySevenEntity records indexed by x, or from the raw x when there is
 * no list. The list constructor also fills the description and unit from string resources. The
 * charting library calls refreshContent before each draw and getOffset to position the popup above
 * the point.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class LineMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvTime, tvUnit, tvDesc;
    private LinearLayout ll;
    private int type = 0;
    /**
     * Starts empty, so the two-argument constructor always takes the raw-x branch in
     * refreshContent.
     */
    private List<?> datas = new ArrayList<>();

    public LineMarkerView(Context context, int layoutResource) {

        super(context, layoutResource);
        ll = (LinearLayout) findViewById(R.id.marker_line_ll);
        tvTime = (TextView) findViewById(R.id.maker_line_tv_time);
        tvContent = (TextView) findViewById(R.id.maker_line_tv_content);
        tvUnit = (TextView) findViewById(R.id.maker_line_tv_unit);
        tvDesc = (TextView) findViewById(R.id.marker_line_tv_desc);
        // 125 of 255 alpha leaves the background roughly half transparent.
        ll.getBackground().setAlpha(125);
    }

    public LineMarkerView(Context context, int layoutResource, List<?> datas) {
        super(context, layoutResource);
        ll = (LinearLayout) findViewById(R.id.marker_line_ll);
        tvTime = (TextView) findViewById(R.id.maker_line_tv_time);
        tvContent = (TextView) findViewById(R.id.maker_line_tv_content);
        tvUnit = (TextView) findViewById(R.id.maker_line_tv_unit);
        tvDesc = (TextView) findViewById(R.id.marker_line_tv_desc);
        ll.getBackground().setAlpha(125);
        this.datas = datas;
        // Only this constructor sets the description and unit; the two-argument one keeps whatever
        // text the layout defines.
        tvDesc.setText(getResources().getString(R.string.line_title1));
        tvUnit.setText(getResources().getString(R.string.unit_person_1));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof Entry) {
            // Truncates toward zero, so 45.8 visitors shows as "45".
            tvContent.setText((int) e.getY() + "");
            if (ObjectUtils.isNotEmpty(datas) && datas.size() > 0) {
                // The x value is used as a list index, so the entries must follow the list order.
                // An element of another type leaves the previous time text in place.
                if (datas.get((int) e.getX()) instanceof ScenerySevenEntity) {
                    tvTime.setText(((ScenerySevenEntity) datas.get((int) e.getX())).getDay());
                }
            } else {
                // Fallback prints the float x, for example "2.0".
                tvTime.setText(e.getX() + "");
            }
        }
        // Called last because MarkerView's implementation measures and lays out the view with the
        // updated texts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres horizontally and lifts by the full height. A 180 by 70 marker gets (-90, -70).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
