/*
 * Holds a notification list, each entry a title, content and time, all kept as strings. The time
 * is not parsed. data stays null when the answer has no list.
 */
package com.welsarex.android_d.model;

import java.util.List;

/**
 * GET notifications: the user's notifications.
 */
public class InformationBzhiBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
