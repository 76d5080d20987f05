/*
 * num is a string here, while the line id is an int.
 */
package com.cynetor.app.bean;

/**
 * 加入/修改购物车的返回: 购物车行 id 和数量.
 */
public class ChangeCarBean {

    private int id;
    private String num;

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }
}
