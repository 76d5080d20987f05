/*
 * Holds the upload token and the url prefix; both are null if unset, so check them before building
 * upload paths.
 */
package com.cynetor.app.bean;

/**
 * 七牛上传 token, url 为域名前缀.
 */
public class QNBean {

    private String url;
    private String token;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
