/*
 * Read-only data for the order confirmation screen: shop identity, an address split into province,
 * city, district and address, contact, time, money, notes, a zq value and the CarsBean goods list.
 * The outer class and CarsBean are both Serializable, so the whole view can be serialized together
 * with its goods.
 */
package com.cynetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单页的数据: 收货信息和购物车商品.
 */
public class OrderViewBean implements Serializable {

    private String shop_name;
    private String shop_img;
    private String province;
    private String city;
    private String district;
    private String address;
    private String user_name;
    private String user_phone;
    private String time;
    /**
     * money is a string here, unlike the double money on OrderListBean.ItemsBean.
     */
    private String money;
    private String delivery_tip;
    private String customer_service;
    /**
     * zq is a raw int, 0 when absent.
     */
    private int zq;
    /**
     * Null when absent rather than empty, so check it before iterating.
     */
    private List<CarsBean> cars;

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_img() {
        return shop_img;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getDelivery_tip() {
        return delivery_tip;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public int getZq() {
        return zq;
    }

    public List<CarsBean> getCars() {
        return cars;
    }

    /**
     * Leaner than CarBean, with no ids or stock fields; it holds only image, name, spec, price,
     * unit and num.
     */
    public static class CarsBean implements Serializable {

        private String goods_img;
        private String goods_name;
        private String goods_spec_name;
        private String goods_spec_explain;
        /**
         * The price is a string and num an int, so a line amount needs the price parsed before it
         * is multiplied by num.
         */
        private String goods_price;
        private String unit;
        private int num;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_spec_name() {
            return goods_spec_name;
        }

        public String getGoods_spec_explain() {
            return goods_spec_explain;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getUnit() {
            return unit;
        }

        public int getNum() {
            return num;
        }
    }
}
