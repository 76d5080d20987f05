/*
 * Detail of one after-sale request; its line items reuse OrderListBean.ItemsBean.DetailsBean, so
 * they have the same shape as order list details.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 售后申请详情 (applyView).
 */
public class ApplyBean {

    private int id;
    private String img;
    private String name;
    private int zq;
    private String phone;
    private String address;
    /**
     * Money and dates here are strings; real_total needs parsing before it is used in sums.
     */
    private String real_total;
    private int goods_num;
    private String order_created_at;
    /**
     * The returned list is the stored reference, so changes made through it alter this object.
     */
    private List<OrderListBean.ItemsBean.DetailsBean> order_details;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getZq() {
        return zq;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getReal_total() {
        return real_total;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getOrder_created_at() {
        return order_created_at;
    }

    public List<OrderListBean.ItemsBean.DetailsBean> getOrder_details() {
        return order_details;
    }
}
