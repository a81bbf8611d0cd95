/*
 * Holds the fields of both the user and the platform answers in one Serializable object, so it can
 * be passed as a Serializable extra. Fields of the answer not parsed keep null, or 0 for the ints.
 * There are no setters, so the values come only from parsing.
 */
package com.welsarex.android_d.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user (GET user) and the platform settings (GET platform) share this bean. The numeric
 * codes type, auth_type and auth_status arrive as JSON numbers, read as Object.
 */
public class UserBzhiBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing a field makes copies serialized before the change fail to read.
     */
    private int id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * A String here, while HomePagerBzhiBean holds company_id as an int; compare the two as text
     * or parse this one first.
     */
    private String company_id;
    private String company_name;
    /**
     * type, auth_type and auth_status are declared Object, so their runtime type is not fixed;
     * check it before casting.
     */
    private Object type;
    private Object auth_type;
    private Object auth_status;
    /**
     * An int flag that reads 0 when absent.
     */
    private int has_been_authenticated;
    private String has_been_platform_authenticated_tips;
    /**
     * The four counts read 0 when absent, so a missing count shows as none.
     */
    private int purchase_platform_auth_count;
    private int collection_count;
    private int be_collection_count;
    private int notification_count;
    /**
     * Null, not empty, when the answer has no labels.
     */
    private List<String> labels;
    private String service_tel;
    private String app_version;
    private String update_des;
    private String app_download_url;
    private String message;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public Object getType() {
        return type;
    }

    public Object getAuth_type() {
        return auth_type;
    }

    public Object getAuth_status() {
        return auth_status;
    }

    public int getHas_been_authenticated() {
        return has_been_authenticated;
    }

    public String getHas_been_platform_authenticated_tips() {
        return has_been_platform_authenticated_tips;
    }

    public int getPurchase_platform_auth_count() {
        return purchase_platform_auth_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public int getBe_collection_count() {
        return be_collection_count;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getUpdate_des() {
        return update_des;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public String getMessage() {
        return message;
    }
}
