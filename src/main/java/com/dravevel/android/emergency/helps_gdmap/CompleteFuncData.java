/*
 * Callback that receives the result of a one-shot location request.
 */
package com.dravevel.android.emergency.helps_gdmap;

import com.amap.api.location.AMapLocation;

public interface CompleteFuncData {
    void success(AMapLocation aMapLocation);
}
