/*
 * One page of a driver's delivery stops: paging counts plus ItemsBean rows, each with an order id,
 * shop, contact, address and coordinates.
 */
package com.cynetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 司机的配送列表 (分页).
 */
public class MotormanBean {

    private int total;
    private int current_page;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Serializable, and it holds only strings and ints, so a whole row can be serialized without
     * any further nested classes.
     */
    public static class ItemsBean implements Serializable {

        private int order_id;
        private String shop_img;
        private String shop_name;
        /**
         * sort is a raw int kept as received; nothing here orders the list by it.
         */
        private int sort;
        private String user_name;
        private String user_phone;
        private String address;
        /**
         * Coordinates are strings and need parsing before numeric use.
         */
        private String lat;
        private String log;

        public int getOrder_id() {
            return order_id;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getSort() {
            return sort;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLog() {
            return log;
        }
    }
}
