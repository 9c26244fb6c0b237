/*
 * Obtains two HttpApiService clients once, when the class is first loaded, and always returns
 * those same instances: one for the main backend and one for the weather host, both given the
 * shared REQUESTMAP.
 */
package com.dravevel.android.emergency.http;

import com.example.tomasyb.baselib.net.Api;

public class RetrofitHelper {
    private static HttpApiService httpApiService =
            Api.getApiService(HttpApiService.class, "https://bdc.customer.example/sem-app/", HttpApiService.REQUESTMAP);
    private static HttpApiService httpApiServiceWeather =
            Api.getWeatherApiService(HttpApiService.class, "http://weather.vendor.example", HttpApiService.REQUESTMAP);

    public static HttpApiService getApiService() {
        return httpApiService;
    }

    public static HttpApiService getApiServiceWeather() {
        return httpApiServiceWeather;
    }

}
