/*
 * Pairs an order, in the shared OrderListBean.ItemsBean shape, with a ShopBean that holds the
 * delivery address and contact.
 */
package com.cynetor.app.bean;

/**
 * 订单详情: 订单和收货信息.
 */
public class OrderDetailBean {

    private OrderListBean.ItemsBean order;
    /**
     * Null when absent, so check it before reading address fields.
     */
    private ShopBean shop;

    public OrderListBean.ItemsBean getOrder() {
        return order;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * Unlike OrderViewBean there is no province field; the address is read from city, district and
     * address.
     */
    public static class ShopBean {

        private String city;
        private String district;
        private String address;
        private String user_name;
        private String user_phone;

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
    }
}
