/*
 * One type serves several home-tab answers. Each answer fills only its own fields and the rest
 * keep Java defaults: null for objects and lists, 0 for company_id. Reading a field the current
 * answer does not carry therefore gives null or 0, never an error. The nested classes mirror
 * nested objects: meta leads to paging, data holds company or ad rows, and lists with statistics
 * feed the logistics popup. Only CompanyExtBean has setters, so two of its counters can be changed
 * after parsing.
 */
package com.welsarex.android_d.model;

import java.util.List;

/**
 * Answers of the home tab: companies or ads (data, meta), the float ad (company_id, from, to),
 * the system config (top_color), the logistics popup (lists: the city's logistics parks with
 * their company counts; statistics: the city's totals) and a token
 * (access_token, token_type).
 */
public class HomePagerBzhiBean {
    private List<DataBean> data;
    /**
     * Reach paging as getMeta().getPagination(); either step is null when the answer has no meta.
     */
    private MetaBean meta;
    private List<ListsBean> lists;
    private StatisticsBean statistics;
    /**
     * An int, so an answer without company_id reads 0, which cannot be told apart from an id of 0.
     */
    private int company_id;
    private String from;
    private String to;
    private String top_color;
    /**
     * Kept as two separate strings with token_type; the bean does not join them.
     */
    private String access_token;
    private String token_type;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getTop_color() {
        return top_color;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getMessage() {
        return message;
    }

    public static class MetaBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }
    }

    /**
     * Example: current_page 2 with total_pages 5 leaves three pages after the current one. Both
     * read 0 when absent.
     */
    public static class PaginationBean {
        private int current_page;
        private int total_pages;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal_pages() {
            return total_pages;
        }
    }

    /**
     * One row of the data list. Each int reads 0 and each String, list or company_ext reads null
     * when the answer omits it.
     */
    public static class DataBean {
        private int id;
        private String image;
        private String logo;
        private String short_name;
        private String address;
        private String main_line;
        private String tel;
        private String is_promotion_tips;
        private String today_discounts;
        private String holidays;
        /**
         * An int flag, 0 when absent.
         */
        private int is_top;
        /**
         * exclusive_label and labels are separate lists; either can be null while the other is
         * filled.
         */
        private List<String> exclusive_label;
        private List<String> labels;
        /**
         * Null when the row has no company_ext; check it before reading the counters.
         */
        private CompanyExtBean company_ext;
        private String message;

        public String getMessage() {
            return message;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLogo() {
            return logo;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getAddress() {
            return address;
        }

        public String getMain_line() {
            return main_line;
        }

        public String getTel() {
            return tel;
        }

        public String getIs_promotion_tips() {
            return is_promotion_tips;
        }

        public String getToday_discounts() {
            return today_discounts;
        }

        public String getHolidays() {
            return holidays;
        }

        public int getIs_top() {
            return is_top;
        }

        public List<String> getExclusive_label() {
            return exclusive_label;
        }

        public List<String> getLabels() {
            return labels;
        }

        public CompanyExtBean getCompany_ext() {
            return company_ext;
        }
    }

    /**
     * Counters of one company. Only view_times and share_times have setters, so those two can be
     * changed in place after parsing; support_times and collection_times change only when a new
     * answer is parsed.
     */
    public static class CompanyExtBean {
        private int view_times;
        private int support_times;
        private int share_times;
        private int collection_times;

        public int getView_times() {
            return view_times;
        }

        public void setView_times(int view_times) {
            this.view_times = view_times;
        }

        public int getSupport_times() {
            return support_times;
        }

        public int getShare_times() {
            return share_times;
        }

        public void setShare_times(int share_times) {
            this.share_times = share_times;
        }

        public int getCollection_times() {
            return collection_times;
        }
    }

    /** One logistics park of the city and how many companies it holds. */
    public static class ListsBean {
        private String logistics_park;
        /**
         * PwHomePager adds one line per park from this. Example: a park "A" with company_count 12
         * gives the line "A：12家".
         */
        private int company_count;

        public String getLogistics_park() {
            return logistics_park;
        }

        public int getCompany_count() {
            return company_count;
        }
    }

    /** The city's totals: companies and logistics parks. */
    public static class StatisticsBean {
        /**
         * PwHomePager builds its headline from these two. Example: park_count 3 and company_count
         * 40 give "共3个物流园区，40家物流公司".
         */
        private int company_count;
        private int park_count;

        public int getCompany_count() {
            return company_count;
        }

        public int getPark_count() {
            return park_count;
        }
    }
}
