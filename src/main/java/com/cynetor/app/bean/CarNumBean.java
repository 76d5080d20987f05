/*
 * Holds the cart item count, which reads 0 when the count is absent.
 */
package com.cynetor.app.bean;

/**
 * 购物车商品数.
 */
public class CarNumBean {

    private int count;

    public int getCount() {
        return count;
    }
}
