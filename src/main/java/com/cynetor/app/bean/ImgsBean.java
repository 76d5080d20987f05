/*
 * Mutable image entry holding an image string and an int img_id that defaults to 0.
 */
package com.cynetor.app.bean;

/**
 * 申请售后页的一张图片.
 */
public class ImgsBean {

    private String img;
    private int img_id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }
}
