package com.welsarex.android_d.eventmodel;

/**
 * An EventBus message: type names it, content and city carry its data.
 */
public class BaseEventBzhiBean {
    public String type;
    public String content;
    /**
     * No constructor takes city, so it is set by assigning the field.
     */
    public String city;

    public BaseEventBzhiBean(String type) {
        this.type = type;
    }

    public BaseEventBzhiBean(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
