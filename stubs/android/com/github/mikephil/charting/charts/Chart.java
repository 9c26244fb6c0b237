// Stand-in for MPAndroidChart's Chart: a plain View that keeps the data, description, legend, x axis and marker
// it is given (read back with getData(), getDescription(), getLegend(), getXAxis(), getMarker()); it draws only
// its background, and the no-data text while it has no data. Animations and styling do nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private MarkerView marker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(247, 189, 51));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) { this.data = data; invalidate(); }
    public T getData() { return data; }
    public void clear() { data = null; invalidate(); }
    public void notifyDataSetChanged() { invalidate(); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public MarkerView getMarker() { return marker; }
    /**
     * This only redraws; unlike MPAndroidChart, no value is marked and the marker is not shown.
     */
    public void highlightValues(Highlight[] highs) { invalidate(); }

    /**
     * Nothing animates here, while MPAndroidChart grows the values in over the duration.
     */
    public void animateY(int durationMillis) { }
    public void animateY(int durationMillis, Easing.EasingOption option) { }
    public void setExtraOffsets(float left, float top, float right, float bottom) { }
    public void setDragDecelerationFrictionCoef(float coef) { }
    public void setHighlightPerTapEnabled(boolean enabled) { }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the no-data text is drawn, where MPAndroidChart also draws data, axes and legend.
        if (data == null) canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
