/*
 * Login result: credential key, region code and name, the user's name and phone, and rights as a
 * single string. It has getters only, so the values come in already filled.
 */
package com.dravevel.android.emergency.login.entity;

public class UserEntity {
    private String appKey;//登录凭证
    private String region;//区域编码
    private String name;//姓名
    private String phone;//手机号
    private String areaname;//区域名称
    private String auth;//权限

    public String getAppKey() {
        return appKey;
    }

    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getAuth() {
        return auth;
    }
}
