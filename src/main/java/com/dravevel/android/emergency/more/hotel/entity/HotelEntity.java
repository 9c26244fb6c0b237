/*
 * Holds one place-type resource from the hotel, dining, recreation and venue list requests.
 * isFollow is the only field with a setter, because follow toggles change it in place.
 */
package com.dravevel.android.emergency.more.hotel.entity;

public class HotelEntity {
    /**
     * Sent to saveFollowSite when the follow button is tapped in CulturalActivity2.
     */
    private String id;//资源id
    private String name;//名称
    private String level;//级别
    private String contact;//联系电话
    private String address;//地址
    /**
     * 1 means followed. Any other value renders as not followed.
     */
    private int isFollow;//是否已关注 1是 0否

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
