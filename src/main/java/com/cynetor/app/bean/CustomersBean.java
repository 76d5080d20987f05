/*
 * One page of customers, with paging counts and a list of ItemsBean rows. Each row keeps its shop
 * details in a nested ExtendBean, which is reached through getExtend and may be null.
 */
package com.cynetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业务员的客户列表 (分页).
 */
public class CustomersBean {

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
     * Serializable; because a row holds an ExtendBean, that nested class must be Serializable too,
     * or serializing a row whose extend is non-null would throw NotSerializableException.
     */
    public static class ItemsBean implements Serializable {

        private int id;
        private String name;
        private String header_img;
        private ExtendBean extend;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean implements Serializable {

            private int zq;
            private int sort;
            private String user_name;
            private String user_phone;
            private String address;
            /**
             * lat and log are strings, so they must be parsed before any numeric use.
             */
            private String lat;
            private String log;

            public int getZq() {
                return zq;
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
}
