/*
 * Runs one AMap location lookup and hands the outcome to a CompleteFuncData callback.
 * startLocation builds a fresh client and option, registers a listener, then starts the client.
 * The listener stops its client on the first result, so only one fix is delivered even though an
 * interval is set. The client is also kept in a static field so stopLocation can cancel a request
 * that has not yet answered.
 */
package com.dravevel.android.emergency.helps_gdmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.tomasyb.baselib.base.BaseApplication;
import com.example.tomasyb.baselib.util.LogUtils;

public class HelpMaps {

    //声明AMapLocationClient类对象
    public static AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public static AMapLocationClientOption mLocationOption;

    /**
     * 启动一次定位，结果通过回调返回，定位失败时回调 null
     */
    public static void startLocation(final CompleteFuncData callBack) {
        // The listener captures this local client rather than reading the static field, so it
        // stops the client it belongs to even if stopLocation has nulled the field or a later call
        // has replaced it.
        final AMapLocationClient client = mlocationClient = new AMapLocationClient(BaseApplication.getAppContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Stopping on the first callback turns the periodic 10000 ms request into a single
                // lookup.
                client.stopLocation();
                // A null location invokes no callback at all.
                if (null != amapLocation) {
                    if (amapLocation.getErrorCode() == 0) {
                        if(null!=callBack){
                            callBack.success(amapLocation);
                        }
                    } else {
                        LogUtils.e("location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        client.stopLocation();
                        if(null!=callBack){
                            // Failures reach the caller as null, so success implementations must
                            // null-check their argument.
                            callBack.success(null);
                        }

                    }
                }
            }
        });

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    public static void stopLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // Clearing the field makes a second stopLocation call do nothing.
            mlocationClient = null;
        }
    }
}
