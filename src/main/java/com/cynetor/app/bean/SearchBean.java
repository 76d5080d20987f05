/*
 * Read-only salesperson record; id reads 0 and the strings read null when unset.
 */
package com.cynetor.app.bean;

/**
 * 业务员.
 */
public class SearchBean {

    private int id;
    private String name;
    private String phone;
    private String header_img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeader_img() {
        return header_img;
    }
}
