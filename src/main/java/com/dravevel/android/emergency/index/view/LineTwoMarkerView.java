/*
 * Line chart marker that compares two series at the touched x. The supplied list holds up to two
 * HisRecTrendBean objects, and row x of each gives a month label and a count for one of two lines
 * in the popup. Each line is made visible only when its bean exists and has a row at that index,
 * and is hidden otherwise, so the popup can show two lines, one line or none. The list constructor
 * also sets the two dot images. The charting library calls refreshContent and then getOffset on
 * each highlight.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class LineTwoMarkerView extends MarkerView {

    private TextView tvContent1, tvContent2;
    private TextView tvUnit1, tvUnit2, tvDesc1, tvDesc2;
    private ImageView img1, img2;
    private LinearLayout ll1;
    private int type = 0;
    /**
     * Holds series beans rather than per-point records: element 0 feeds line1 and element 1 feeds
     * line2.
     */
    private List<?> datas = new ArrayList<>();
    /**
     * Row containers whose visibility is toggled per highlight, so a missing row hides the whole
     * line rather than showing stale text.
     */
    private LinearLayout line1, line2;

    public LineTwoMarkerView(Context context, int layoutResource) {

        super(context, layoutResource);
        ll1 = (LinearLayout) findViewById(R.id.marker_line_ll_1);
        tvContent1 = (TextView) findViewById(R.id.maker_line_tv_content_1);
        tvUnit1 = (TextView) findViewById(R.id.maker_line_tv_unit_1);
        tvDesc1 = (TextView) findViewById(R.id.marker_line_tv_desc_1);
        img1 = (ImageView) findViewById(R.id.marker_line_img_1);

        tvContent2 = (TextView) findViewById(R.id.maker_line_tv_content_2);
        tvUnit2 = (TextView) findViewById(R.id.maker_line_tv_unit_2);
        tvDesc2 = (TextView) findViewById(R.id.marker_line_tv_desc_2);
        img2 = (ImageView) findViewById(R.id.marker_line_img_2);

        // Only the outer container is faded, to alpha 125 of 255.
        ll1.getBackground().setAlpha(125);
        line1=(LinearLayout) findViewById(R.id.marker_line_1);
        line2=(LinearLayout) findViewById(R.id.marker_line_2);
    }

    public LineTwoMarkerView(Context context, int layoutResource, List<?> datas) {
        super(context, layoutResource);
        ll1 = (LinearLayout) findViewById(R.id.marker_line_ll_1);
        tvContent1 = (TextView) findViewById(R.id.maker_line_tv_content_1);
        tvUnit1 = (TextView) findViewById(R.id.maker_line_tv_unit_1);
        tvDesc1 = (TextView) findViewById(R.id.marker_line_tv_desc_1);
        img1 = (ImageView) findViewById(R.id.marker_line_img_1);

        tvContent2 = (TextView) findViewById(R.id.maker_line_tv_content_2);
        tvUnit2 = (TextView) findViewById(R.id.maker_line_tv_unit_2);
        tvDesc2 = (TextView) findViewById(R.id.marker_line_tv_desc_2);
        img2 = (ImageView) findViewById(R.id.marker_line_img_2);

        // Dot images are set only here; the two-argument constructor keeps what the layout
        // defines.
        img1.setImageDrawable(getResources().getDrawable(R.drawable.shape_circle_orangle));
        img2.setImageDrawable(getResources().getDrawable(R.drawable.shape_circle_green));
        ll1.getBackground().setAlpha(125);
        line1=(LinearLayout) findViewById(R.id.marker_line_1);
        line2=(LinearLayout) findViewById(R.id.marker_line_2);
        this.datas = datas;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof Entry) {
            if (ObjectUtils.isNotEmpty(datas) && datas.size() > 0) {
                // Element 0 is cast without a type check, so the list must contain HisRecTrendBean
                // items or ClassCastException is thrown.
                SceneryDetailsEntity.HisRecTrendBean hisRecTrendBean1 = ((SceneryDetailsEntity.HisRecTrendBean) datas.get(0));
                // A one-item list hides the second line instead of leaving text from an earlier
                // highlight visible.
                if(datas.size()>1){
                    SceneryDetailsEntity.HisRecTrendBean hisRecTrendBean2 = ((SceneryDetailsEntity.HisRecTrendBean) datas.get(1));
                    if(ObjectUtils.isNotEmpty(hisRecTrendBean2)&&(int) e.getX() < hisRecTrendBean2.getRows().size()){
                        // Month label gets a colon appended and the count is shown as text beside
                        // it.
                        tvDesc2.setText(hisRecTrendBean2.getRows().get((int) e.getX()).getMonthTime()+"：");
                        tvContent2.setText(hisRecTrendBean2.getRows().get((int) e.getX()).getRecNum()+"");
                        line2.setVisibility(View.VISIBLE);
                    }else{
                        line2.setVisibility(View.GONE);
                    }
                }else{
                    line2.setVisibility(View.GONE);
                }
                if (ObjectUtils.isNotEmpty(hisRecTrendBean1)&&(int) e.getX() < hisRecTrendBean1.getRows().size()) {
                    tvDesc1.setText(hisRecTrendBean1.getRows().get((int) e.getX()).getMonthTime()+"：");
                    tvContent1.setText(hisRecTrendBean1.getRows().get((int) e.getX()).getRecNum()+"");
                    line1.setVisibility(View.VISIBLE);
                }else{
                    line1.setVisibility(View.GONE);
                }
            }
        }
        // MarkerView's implementation re-measures and lays out the view, so it runs after the
        // visibility changes to size the popup to the shown lines.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres horizontally and lifts by the full height. A 240 by 100 marker gets (-120,
        // -100).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
