/*
 * Holds either the answer to an image upload, where id is the part used, or the stored
 * certification record with its identity and company fields. Fields a given answer lacks stay
 * null, and the two ints read 0. There are no setters, so other code only reads the values.
 */
package com.welsarex.android_d.model;

/**
 * An uploaded image (id) or the stored certification record.
 */
public class MemberCertificationBzhiBean {
    private int id;
    /**
     * An int that reads 0 when absent, so a missing auth_type cannot be told apart from a code of
     * 0.
     */
    private int auth_type;
    private String name;
    private String card_number;
    private String card_hand_hold;
    /**
     * card_hand_hold, card_front, card_reverse and business_license are plain strings; the bean
     * does not check or load them.
     */
    private String card_front;
    private String card_reverse;
    private String company_name;
    private String business_license;
    private String others;
    private String message;

    public int getId() {
        return id;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public String getName() {
        return name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_hand_hold() {
        return card_hand_hold;
    }

    public String getCard_front() {
        return card_front;
    }

    public String getCard_reverse() {
        return card_reverse;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getOthers() {
        return others;
    }

    public String getMessage() {
        return message;
    }
}
