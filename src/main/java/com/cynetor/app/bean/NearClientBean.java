/*
 * Extends CustomersBean.ItemsBean and adds address, superior_id and shop_name; its getAddress
 * reads its own field, not getExtend().getAddress().
 */
package com.cynetor.app.bean;

/**
 * 附近客户. 作为 "bean" 传给按 CustomersBean.ItemsBean 读取的页面.
 */
public class NearClientBean extends CustomersBean.ItemsBean {

    private String address;
    private int superior_id;
    private String shop_name;

    public String getAddress() {
        return address;
    }

    public int getSuperior_id() {
        return superior_id;
    }

    public String getShop_name() {
        return shop_name;
    }
}
