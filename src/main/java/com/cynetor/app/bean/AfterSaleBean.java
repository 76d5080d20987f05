/*
 * One page of after-sale requests: total and current_page describe the paging, and items holds
 * that page's rows. Each ItemsBean row is read-only, with getters only.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 售后申请列表 (分页).
 */
public class AfterSaleBean {

    private int total;
    private int current_page;
    /**
     * Null when the list was never set, so callers should check before iterating.
     */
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
     * One request row; status is a raw int whose values are not interpreted in this class.
     */
    public static class ItemsBean {

        private int id;
        private int order_id;
        private int status;
        private String reason;
        private String shop_name;
        private String name;
        private String phone;
        private String address;
        /**
         * Timestamps are plain strings, with no parsing or format check here.
         */
        private String created_at;
        private String service_time;
        /**
         * The amount is kept as a string, so it must be parsed before any arithmetic.
         */
        private String total;
        private int goods_num;

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getService_time() {
            return service_time;
        }

        public String getTotal() {
            return total;
        }

        public int getGoods_num() {
            return goods_num;
        }
    }
}
