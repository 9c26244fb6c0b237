// Stand-in for MPAndroidChart's ViewPortHandler: the zoom/scroll matrix (not used: nothing is drawn).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        if (invalidate) chart.invalidate();
        return newMatrix;
    }
}
