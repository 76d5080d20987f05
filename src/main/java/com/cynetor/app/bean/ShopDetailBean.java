/*
 * Customer shop detail made of a UserBean, which carries an ExtendBean of shop fields, and a list
 * of OrdersBean. OrdersBean reuses OrderListBean.ItemsBean.DetailsBean for its line items, but it
 * is a class of its own rather than OrderListBean.ItemsBean, so it has no money or time field and
 * is not Serializable.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 客户(门店)详情: 用户信息和账期订单.
 */
public class ShopDetailBean {

    private UserBean user;
    private List<OrdersBean> orders;

    public UserBean getUser() {
        return user;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class UserBean {

        private String phone;
        private String name;
        /**
         * money is a string here, so parse it before arithmetic.
         */
        private String money;
        private ExtendBean extend;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        /**
         * Separate from CustomersBean.ItemsBean.ExtendBean despite the shared name: this one
         * carries img, shop_name, zq, zq_total and next_zq, not contact or coordinates.
         */
        public static class ExtendBean {

            private String img;
            private String shop_name;
            private int zq;
            /**
             * zq is an int while zq_total and next_zq are strings; none of them is derived from
             * another here.
             */
            private String zq_total;
            private String next_zq;
            private String address;

            public String getImg() {
                return img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public int getZq() {
                return zq;
            }

            public String getZq_total() {
                return zq_total;
            }

            public String getNext_zq() {
                return next_zq;
            }

            public String getAddress() {
                return address;
            }
        }
    }

    public static class OrdersBean {

        private int id;
        private String created_at;
        private String trade_no;
        /**
         * status, deal_status and zq_num are raw ints, each 0 when absent.
         */
        private int status;
        private int zq_num;
        private String total;
        private int deal_status;
        /**
         * Null when absent; the list is returned as stored, so edits made through it change this
         * object.
         */
        private List<OrderListBean.ItemsBean.DetailsBean> details;

        public int getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public int getStatus() {
            return status;
        }

        public int getZq_num() {
            return zq_num;
        }

        public String getTotal() {
            return total;
        }

        public int getDeal_status() {
            return deal_status;
        }

        public List<OrderListBean.ItemsBean.DetailsBean> getDetails() {
            return details;
        }
    }
}
