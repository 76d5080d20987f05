/*
 * Read-only holder for a supplier's name, extra text and header image path, with getters and no
 * setters.
 */
package com.cynetor.app.bean;

/**
 * 供应商信息.
 */
public class StoreMessageBean {

    private String name;
    private String extra;
    private String header_img;

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public String getHeader_img() {
        return header_img;
    }
}
