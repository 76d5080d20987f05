/*
 * Single read-only phone string, null when unset.
 */
package com.cynetor.app.bean;

/**
 * 绑定的业务员电话.
 */
public class PhoneBeam {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
