/*
 * Holds update information: a force flag as int, the version code as a String that must be parsed
 * before numeric comparison, release notes and the download URL.
 */
package com.cynetor.app.bean;

/**
 * 版本信息.
 */
public class VersionBean {

    private int is_force;
    private String version_code;
    private String detail;
    private String url;

    public int getIs_force() {
        return is_force;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
