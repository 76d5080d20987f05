/*
 * Read-only holder for an inquiry item: id, inquiry flag as int, image, name, market price as a
 * String and unit.
 */
package com.cynetor.app.bean;

/**
 * 询价商品.
 */
public class XunJIaBean {

    private int id;
    private int is_inquiry;
    private String img;
    private String name;
    /**
     * A String; parse before comparing prices.
     */
    private String market_price;
    private String unit;

    public int getId() {
        return id;
    }

    public int getIs_inquiry() {
        return is_inquiry;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getUnit() {
        return unit;
    }
}
