/*
 * Holds the outcome of a follow toggle: state 1 means success, and isFollow is the follow flag
 * after the operation.
 */
package com.dravevel.android.emergency.more.scenic.entity;

public class FollowEntitiy {
    private int state;//操作结果 1成功
    private int isFollow;//操作后是否关注 1是 0否

    public int getState() {
        return state;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
