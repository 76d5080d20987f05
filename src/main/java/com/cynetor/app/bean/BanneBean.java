/*
 * One banner item with read-only url, img, title and type_text strings, each null if unset.
 */
package com.cynetor.app.bean;

/**
 * 首页轮播图一条.
 */
public class BanneBean {

    private String url;
    private String img;
    private String title;
    private String type_text;

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getType_text() {
        return type_text;
    }
}
