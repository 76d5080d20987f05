/*
 * Holds one page of a product list: the total count, which page this is, and the products on it,
 * each with its own list of specs. All fields are private with getters, and only a spec's num and
 * car_id also have setters, so those two are the only values code can change once the object is
 * filled.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 商品列表 (分页).
 */
public class ShopListBean {

    /**
     * Kept apart from items, so it need not equal items.size(); like current_page it stays 0 if
     * the source never sets it.
     */
    private int total;
    private int current_page;
    /**
     * Null unless filled, since there is no initializer or setter; check before iterating.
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
     * One product. Prices, stock levels and supplier_id are Strings, so parse them before any
     * numeric comparison or arithmetic.
     */
    public static class ItemsBean {

        private int id;
        private String img;
        private String name;
        private String supplier_name;
        private String supplier_id;
        private String quoted_price;
        private String unit;
        private String old_price;
        private int is_xz;
        private String last_stock;
        private String lowest_stock;
        private int seckill_num;
        private int seckill_sale_num;
        private List<SpecsBean> specs;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        /**
         * Unlike the other getters, the letter after get is lowercase here; callers must use this
         * exact spelling.
         */
        public String getsupplier_id() {
            return supplier_id;
        }

        public String getQuoted_price() {
            return quoted_price;
        }

        public String getUnit() {
            return unit;
        }

        public String getOld_price() {
            return old_price;
        }

        public int getIs_xz() {
            return is_xz;
        }

        public String getLast_stock() {
            return last_stock;
        }

        public String getLowest_stock() {
            return lowest_stock;
        }

        public int getSeckill_num() {
            return seckill_num;
        }

        public int getSeckill_sale_num() {
            return seckill_sale_num;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        /**
         * One spec of a product; num and car_id are writable so a shown spec can be updated in
         * place without rebuilding the list.
         */
        public static class SpecsBean {

            private int id;
            private int goods_id;
            private String name;
            private String explain;
            private String unit;
            private String quoted_price;
            private String unit_price;
            private int num;
            private String car_id;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getExplain() {
                return explain;
            }

            public String getUnit() {
                return unit;
            }

            public String getQuoted_price() {
                return quoted_price;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public int getNum() {
                return num;
            }

            /**
             * Writes into the shared object, so every holder of this same reference sees the new
             * count at once.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }
        }
    }
}
