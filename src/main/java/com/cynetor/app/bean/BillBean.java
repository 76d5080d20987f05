/*
 * One page of wallet entries, with the paging counts kept beside the items list.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 钱包明细 (分页). pm 为 1 表示收入.
 */
public class BillBean {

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

        private String title;
        private String relation_id;
        private String created_at;
        /**
         * Values other than 1 are not described for pm, so code that branches on it has only 1 as
         * a known case.
         */
        private int pm;
        /**
         * The amount is a string and must be parsed before entries are added together.
         */
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPm() {
            return pm;
        }

        public String getAmount() {
            return amount;
        }
    }
}
