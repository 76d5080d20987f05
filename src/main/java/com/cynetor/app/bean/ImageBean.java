/*
 * Mutable holder of one image string, null until setImg is called.
 */
package com.cynetor.app.bean;

/**
 * 售后处理页的一张图片.
 */
public class ImageBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
