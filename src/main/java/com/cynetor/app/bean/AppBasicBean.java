package com.cynetor.app.bean;

/**
 * appBasic 接口的返回(没有 BaseBean 外壳), data 为 html 文本.
 */
public class AppBasicBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
