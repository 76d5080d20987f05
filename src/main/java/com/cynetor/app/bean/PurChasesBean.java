/*
 * One page of purchase orders, with paging counts and ItemsBean rows.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 采购员的采购单列表 (分页).
 */
public class PurChasesBean {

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

    public static class ItemsBean {

        private int id;
        /**
         * no and latest_at are strings and are not parsed here.
         */
        private String no;
        private String latest_at;
        /**
         * sum and purchased_num are separate ints kept as received; no relation between them is
         * enforced here.
         */
        private int sum;
        private int purchased_num;
        /**
         * status is a raw int, 0 when absent.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getLatest_at() {
            return latest_at;
        }

        public int getSum() {
            return sum;
        }

        public int getPurchased_num() {
            return purchased_num;
        }

        public int getStatus() {
            return status;
        }
    }
}
