// Stand-in for AMap's MapView: a plain FrameLayout with no map tiles; it draws the titles of its AMap's
// markers as a list. The lifecycle calls do nothing.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(232, 240, 228));
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) { }
    public void onDestroy() { }

    @Override
    protected void onDraw(Canvas canvas) {
        float line = paint.getTextSize() * 1.5f, y = line;
        for (Marker m : map.getMapScreenMarkers()) {
            canvas.drawText("● " + m.getTitle(), line / 2, y, paint);
            y += line;
        }
    }
}
