/*
 * Holds one page of a supplier's delivery orders in the same total/current_page/items shape as
 * ShopListBean; each item reuses OrderListBean's detail type for its lines instead of defining its
 * own.
 */
package com.cynetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商的供货单列表 (分页).
 */
public class SuppliersBean {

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
     * Serializable, so it can go through Java serialization; every element in details must then be
     * Serializable too, or writing fails.
     */
    public static class ItemsBean implements Serializable {

        private int id;
        private String no;
        private String created_at;
        private int pay_status;
        private int transport_status;
        /**
         * Here total is a String per item, unlike the int total of the page.
         */
        private String total;
        private int sum;
        /**
         * Null if never filled; holds one string per voucher.
         */
        private List<String> pay_voucher;
        private List<OrderListBean.ItemsBean.DetailsBean> details;

        public int getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getTransport_status() {
            return transport_status;
        }

        public String getTotal() {
            return total;
        }

        public int getSum() {
            return sum;
        }

        public List<String> getPay_voucher() {
            return pay_voucher;
        }

        public List<OrderListBean.ItemsBean.DetailsBean> getDetails() {
            return details;
        }
    }
}
