/*
 * Generic wrapper whose payload of type T is returned unchanged by getData.
 */
package com.cynetor.app.base;

/**
 * 接口返回的统一外壳: code, message, data. code 200 为成功.
 */
public class BaseBean<T> {

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        // If code is never set, the int stays at 0, which counts as failure.
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
