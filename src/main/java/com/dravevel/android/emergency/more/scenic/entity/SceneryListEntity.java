/*
 * Holds one scenic spot or venue row: counts, follow state and monitoring video feeds. Only the
 * follow flag has a setter, so it is the one value callers can change once an object is filled;
 * every other field is read-only through its getter.
 */
package com.dravevel.android.emergency.more.scenic.entity;

import java.util.List;

public class SceneryListEntity {
    private String id;//景区/场馆id
    private String resourcecode;//资源编码
    private String name;//名称
    private String level;//级别
    private String address;//地址
    /**
     * Live head count and maximum load are both kept as plain ints. Nothing in this class checks
     * one against the other.
     */
    private int rtNum;//实时人数
    private int maxLoad;//最大承载量
    private int receptionTotal;//今日接待总数
    private int isFollow;//是否已关注 1是 0否
    private int videoNum;//视频数量
    private List<VideosBean> videos;//视频监控

    public String getId() {
        return id;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getAddress() {
        return address;
    }

    public int getRtNum() {
        return rtNum;
    }

    public int getMaxLoad() {
        return maxLoad;
    }

    public int getReceptionTotal() {
        return receptionTotal;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * This is the only mutator in the class. It changes the local follow flag and nothing else.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * Describes one monitoring video of the venue: its display name, the address to play, and the
     * playable flag.
     */
    public static class VideosBean {
        private String name;//监控名称
        private String url;//播放地址
        private int isPlay;//是否可播放 1是

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getIsPlay() {
            return isPlay;
        }
    }
}
