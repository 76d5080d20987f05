/*
 * One home-page section: a category's id, name and icon, plus its list of ItemsBean products, each
 * with price and stock strings and a short SpecsBean list of id and name.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 首页一个分类区块和它的商品.
 */
public class HomeBean {

    private int id;
    private String name;
    private String icon;
    private List<ItemsBean> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * A lighter product shape than GoodDetailBean: its SpecsBean holds only id and name, with no
     * prices or quantities.
     */
    public static class ItemsBean {

        private int id;
        private String img;
        private String name;
        /**
         * Price and stock values are strings, so callers parse them before comparing stock levels.
         */
        private String quoted_price;
        private String unit;
        private int is_xz;
        private String last_stock;
        private String lowest_stock;
        /**
         * Null if the product has no specs field, so iterate only after a null check.
         */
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

        public String getQuoted_price() {
            return quoted_price;
        }

        public String getUnit() {
            return unit;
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

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public static class SpecsBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
