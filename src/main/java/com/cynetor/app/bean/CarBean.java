/*
 * Read-only cart line with goods, spec, quantity and stock data; num is an int count, while the
 * prices and most stock values are strings.
 */
package com.cynetor.app.bean;

/**
 * 购物车一行 (carList).
 */
public class CarBean {

    /**
     * Cart line id, separate from goods_id; an unset id reads as 0.
     */
    private int id;
    private int goods_id;
    private String goods_img;
    private String goods_name;
    private String goods_price;
    private String unit;
    private String goods_spec_name;
    private String goods_spec_explain;
    private int num;
    /**
     * is_xz is kept as a raw int flag and is not interpreted here.
     */
    private int is_xz;
    private String last_stock;
    private String lowest_stock;
    /**
     * Unlike last_stock and lowest_stock, change_stock is a double, so comparing the three means
     * converting the strings first.
     */
    private double change_stock;

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoods_spec_name() {
        return goods_spec_name;
    }

    public String getGoods_spec_explain() {
        return goods_spec_explain;
    }

    public int getNum() {
        return num;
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

    public double getChange_stock() {
        return change_stock;
    }
}
