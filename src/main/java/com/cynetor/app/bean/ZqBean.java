/*
 * Holds one option as an int id and a name string.
 */
package com.cynetor.app.bean;

/**
 * 账期选项.
 */
public class ZqBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
