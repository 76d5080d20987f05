/*
 * One page of messages, with paging counts and items; each item has an id, a type, a read flag, a
 * title, a detail and an extra payload string.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 消息列表 (分页). fmt_extra 为 json 文本 (MessageChildBean).
 */
public class MessageBean {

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
        private int type;
        /**
         * is_read is a raw int flag and defaults to 0 when absent.
         */
        private int is_read;
        private String title;
        private String detail;
        /**
         * Kept unparsed here, so it has to be decoded separately; it is null for items that have
         * no extra.
         */
        private String fmt_extra;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getFmt_extra() {
            return fmt_extra;
        }
    }
}
