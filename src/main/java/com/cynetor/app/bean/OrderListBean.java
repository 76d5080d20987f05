/*
 * One page of orders in a three-level shape: the page holds paging counts and ItemsBean orders,
 * and each order holds its DetailsBean line items. ItemsBean is also used by CustomerBean and
 * OrderDetailBean, and DetailsBean by ApplyBean and ShopDetailBean, so a change to either shape
 * affects all of them. Both nested classes are Serializable, so a whole order can be serialized
 * together with its details.
 */
package com.cynetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表 (分页).
 */
public class OrderListBean {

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

    public static class ItemsBean implements Serializable {

        private int id;
        private String trade_no;
        /**
         * The order total is a string while money is a double, so using them together in
         * arithmetic means parsing total first.
         */
        private String total;
        private String created_at;
        /**
         * status and deal_status are separate raw ints, each 0 when absent; neither is interpreted
         * here.
         */
        private int status;
        private int deal_status;
        private double money;
        private int zq_num;
        private String time;
        /**
         * Requires DetailsBean to be Serializable too, or serializing an order that has details
         * would throw NotSerializableException.
         */
        private List<DetailsBean> details;

        public int getId() {
            return id;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getTotal() {
            return total;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }

        public int getDeal_status() {
            return deal_status;
        }

        public double getMoney() {
            return money;
        }

        public int getZq_num() {
            return zq_num;
        }

        public String getTime() {
            return time;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean implements Serializable {

            private int goods_id;
            private String goods_img;
            private String goods_name;
            private String goods_unit;
            private String spec_name;
            private String spec_explain;
            /**
             * price, unit and unit_price are separate strings alongside goods_unit, and none of
             * them is converted here.
             */
            private String price;
            private String unit;
            private String unit_price;
            /**
             * num and predict_num are ints while real_num is a string, so comparing ordered and
             * real quantities means parsing real_num first.
             */
            private int num;
            private String remark;
            private int status;
            /**
             * total and real_total are both strings and are kept apart; nothing here derives one
             * from the other or from price and num.
             */
            private String total;
            private String real_total;
            private int predict_num;
            private int stock_num;
            private String real_num;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getSpec_explain() {
                return spec_explain;
            }

            public String getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public int getNum() {
                return num;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public String getTotal() {
                return total;
            }

            public String getReal_total() {
                return real_total;
            }

            public int getPredict_num() {
                return predict_num;
            }

            public int getStock_num() {
                return stock_num;
            }

            public String getReal_num() {
                return real_num;
            }
        }
    }
}
