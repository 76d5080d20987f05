/*
 * Full product detail: basic info, image lists, flags, stock and price strings, and a list of
 * SpecsBean variants. Most fields are read-only, but is_menu on the product and num and car_id on
 * each spec have setters, so these are the values callers can change after loading.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 商品详情.
 */
public class GoodDetailBean {

    private int id;
    private String name;
    private String img;
    /**
     * icons, imgs and alias are separate string lists, and each is null when absent rather than
     * empty.
     */
    private List<String> icons;
    private List<String> imgs;
    private List<String> alias;
    private String brief;
    /**
     * The int flags is_menu, is_seckill and is_xz are kept raw and default to 0 when unset.
     */
    private int is_menu;
    private int is_seckill;
    private int is_xz;
    private String last_stock;
    private String lowest_stock;
    /**
     * Product-level quoted_price; each spec has its own quoted_price too, so the two can differ.
     */
    private String quoted_price;
    private String unit;
    private List<SpecsBean> specs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<String> getIcons() {
        return icons;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getAlias() {
        return alias;
    }

    public String getBrief() {
        return brief;
    }

    public int getIs_menu() {
        return is_menu;
    }

    public void setIs_menu(int is_menu) {
        this.is_menu = is_menu;
    }

    public int getIs_seckill() {
        return is_seckill;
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

    public String getQuoted_price() {
        return quoted_price;
    }

    public String getUnit() {
        return unit;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public static class SpecsBean {

        private int id;
        private String name;
        private String explain;
        private String quoted_price;
        private String unit_price;
        private String old_price;
        /**
         * Prices and rate are strings, so parse them before arithmetic.
         */
        private String rate;
        private int num;
        /**
         * car_id is a string here, while ChangeCarBean returns its id as an int, so moving a value
         * between them needs a conversion.
         */
        private String car_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExplain() {
            return explain;
        }

        public String getQuoted_price() {
            return quoted_price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getRate() {
            return rate;
        }

        public int getNum() {
            return num;
        }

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
