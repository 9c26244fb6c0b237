/*
 * Carries one flag set at construction and read through getIsVisible; it cannot change afterwards.
 */
package com.dravevel.android.emergency.login.entity;

/**
 * EventBus事件：底部导航栏是否显示
 */
public class EventType {
    private boolean isVisible;

    public EventType(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean getIsVisible() {
        return isVisible;
    }
}
