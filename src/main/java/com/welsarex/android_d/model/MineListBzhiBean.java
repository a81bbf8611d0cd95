package com.welsarex.android_d.model;

/**
 * One row of the mine tab's menus: icon and title.
 */
public class MineListBzhiBean {
    /**
     * img is an int, not a path. The setters let menu rows be built in code.
     */
    private int img;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
