/*
 * Holds this build's fixed endpoints, identifiers and provider authority as static string
 * constants. SplashActivity and TabMainActivity read only APPID, comparing it with literal codes
 * to choose the home screen, the tabs and the back-key handling.
 */
package com.dravevel.android.emergency;

public class ProjectConfig {
    public static final String BASE_URL = "https://api.example/sem-app/";
    public static final String VERSION_URL = "http://app.example/appserives/Services.aspx";
    public static final String EMERGENCY_BASE_URL = "";
    public static final String WEATHER_URL = "http://weather.example";
    public static final String HOME_HTML = "http://web.widget.example/manage/mobile/project.html?pid=YOUR_PID&sid=YOUR_SID&pageId=YOUR_PAGE_ID";
    public static final String STATISTIC_ANALYSIS = "";
    public static final String COMMON = "";
    public static final String APPID = "12946";
    public static final String AUTHORITIED = "com.dravevel.android.emergency.hanzhong.fileprovider";

}
