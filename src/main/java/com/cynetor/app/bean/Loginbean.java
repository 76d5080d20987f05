/*
 * Token pair; expires_in is a string, so parse it before any time arithmetic.
 */
package com.cynetor.app.bean;

/**
 * 登录返回的 token.
 */
public class Loginbean {

    private String token;
    private String expires_in;

    public String getToken() {
        return token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
