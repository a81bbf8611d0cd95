/*
 * Holds one parsed answer. It is either a company with its logo, coordinate and four photo groups,
 * or an uploaded image, where id and path are the parts that matter. There are no setters, so
 * other code can only read the fields; any field the answer lacks stays null, or 0 for id.
 */
package com.welsarex.android_d.model;

import java.util.List;

/**
 * A company with its galleries, logo and coordinate, or an uploaded image (id, path).
 */
public class CompanyPhotosBzhiBean {
    private int id;
    private String path;
    private String logo;
    private String coordinate;
    private String message;
    /**
     * Null when the answer has no galleries; check it before calling any of the four list getters.
     */
    private GalleriesBean company_galleries;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getLogo() {
        return logo;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getMessage() {
        return message;
    }

    public GalleriesBean getCompany_galleries() {
        return company_galleries;
    }

    /**
     * A company's photos in four groups. A group the answer omits stays null rather than empty, so
     * check each list before iterating.
     */
    public static class GalleriesBean {
        private List<PhotoBean> outside_photos;
        private List<PhotoBean> inside_photos;
        private List<PhotoBean> storage_photos;
        private List<PhotoBean> car_photos;

        public List<PhotoBean> getOutside_photos() {
            return outside_photos;
        }

        public List<PhotoBean> getInside_photos() {
            return inside_photos;
        }

        public List<PhotoBean> getStorage_photos() {
            return storage_photos;
        }

        public List<PhotoBean> getCar_photos() {
            return car_photos;
        }
    }

    /**
     * One stored image, the same id and path pair as the outer bean uses for an upload.
     */
    public static class PhotoBean {
        private int id;
        private String path;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
