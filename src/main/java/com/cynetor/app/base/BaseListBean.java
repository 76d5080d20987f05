/*
 * List counterpart of BaseBean: the payload is a list of T, returned by getRows.
 */
package com.cynetor.app.base;

import java.util.List;

/**
 * 列表接口的统一外壳: code, message, rows. code 200 为成功.
 */
public class BaseListBean<T> {

    private int code;
    private String message;
    private List<T> rows;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getRows() {
        // Returns null, not an empty list, when rows was never set.
        return rows;
    }
}
