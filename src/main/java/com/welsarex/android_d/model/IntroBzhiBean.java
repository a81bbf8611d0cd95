/*
 * One bean serves two answers. Voice settings fill open_voice_tips and voice_file, and the guide
 * page fills data and meta. Whichever answer was not parsed leaves its fields at false or null.
 */
package com.welsarex.android_d.model;

import java.util.List;

/**
 * voice_settings (open_voice_tips, voice_file) and guide_page (data, meta) answers.
 */
public class IntroBzhiBean {
    /**
     * False when absent, so a missing flag reads the same as voice tips turned off.
     */
    private boolean open_voice_tips;
    private String voice_file;
    private List<DataBean> data;
    private MetaBean meta;

    public boolean isOpen_voice_tips() {
        return open_voice_tips;
    }

    public String getVoice_file() {
        return voice_file;
    }

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean {
        /**
         * An int, so a guide entry without company_id reads 0.
         */
        private int company_id;
        private String image;

        public int getCompany_id() {
            return company_id;
        }

        public String getImage() {
            return image;
        }
    }

    public static class MetaBean {
        /**
         * Kept as a string; anything that needs a duration must parse it itself.
         */
        private String guide_page_show_time;

        public String getGuide_page_show_time() {
            return guide_page_show_time;
        }
    }
}
