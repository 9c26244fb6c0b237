/*
 * Gson model for the weather response: a weatherInfo list whose entries hold a city (basic) and
 * its current conditions (now). pinyinName and index are absent from the sample JSON and are
 * filled only through their setters. Every other field has only a getter and is set by Gson
 * through reflection.
 */
package com.dravevel.android.emergency.more.weather.entity;

import java.util.List;

public class WeatherEntity {
    /**
     * weatherInfo : [{"basic":{"name":"汉中","code":"610700"},"now":{"text":"晴","temp":"20","windDir":"东风","windScale":"3"}}]
     */

    private List<WeatherInfoBean> weatherInfo;

    /**
     * Null when the JSON has no weatherInfo; WeatherActivity checks for that before using the
     * list.
     */
    public List<WeatherInfoBean> getWeatherInfo() {
        return weatherInfo;
    }

    public static class WeatherInfoBean {
        private BasicBean basic;//城市
        private NowBean now;//实况天气
        private String pinyinName;//拼音（本地排序用）
        private String index;//首字母（本地排序用）

        public BasicBean getBasic() {
            return basic;
        }

        public NowBean getNow() {
            return now;
        }

        public String getPinyinName() {
            return pinyinName;
        }

        public void setPinyinName(String pinyinName) {
            this.pinyinName = pinyinName;
        }

        /**
         * WeatherActivity compares this with the previous row's value to decide whether to show
         * the letter row.
         */
        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    public static class BasicBean {
        private String name;//城市名称
        private String code;//区域编码

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    public static class NowBean {
        private String text;//天气
        private String temp;//温度
        private String windDir;//风向
        private String windScale;//风力

        public String getText() {
            return text;
        }

        public String getTemp() {
            return temp;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindScale() {
            return windScale;
        }
    }
}
