/*
 * Holds one client's identity and contact fields, a warehouse name with two rank numbers, sales
 * figures, after-sale counts, and a year and month, all through plain getters and setters. Nothing
 * here computes or validates a value; each setter stores what it is given and the matching getter
 * returns it.
 */
package com.cynetor.app.bean;

import java.io.Serializable;

public class ClientBean implements Serializable {
    /**
     * Sales sums and counts, including the after-sale counts, are Strings, so they must be parsed
     * before any arithmetic; compared as text, "12" sorts before "3".
     */
    private String sale_sum;
    private String month_sale_sum;
    private String sale_count;
    private String after_sale_year_count;
    private String after_sale_month_count;
    private int id;
    private String name;
    private String phone;
    private String header_img;
    private String warehouse_name;
    /**
     * The two rankings are ints that default to 0 until set, and no code here ties the warehouse
     * rank to the all-warehouse rank or requires either to be positive.
     */
    private int warehouse_ranking;
    private int all_warehouse_ranking;
    /**
     * year and month are separate ints with no range check, so month is stored as given, and
     * nothing here fixes whether it counts from 0 or from 1.
     */
    private int year;
    private int month;

    public String getSale_sum() {
        return sale_sum;
    }

    public void setSale_sum(String sale_sum) {
        this.sale_sum = sale_sum;
    }

    public String getMonth_sale_sum() {
        return month_sale_sum;
    }

    public void setMonth_sale_sum(String month_sale_sum) {
        this.month_sale_sum = month_sale_sum;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    public String getAfter_sale_year_count() {
        return after_sale_year_count;
    }

    public void setAfter_sale_year_count(String after_sale_year_count) {
        this.after_sale_year_count = after_sale_year_count;
    }

    public String getAfter_sale_month_count() {
        return after_sale_month_count;
    }

    public void setAfter_sale_month_count(String after_sale_month_count) {
        this.after_sale_month_count = after_sale_month_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public int getWarehouse_ranking() {
        return warehouse_ranking;
    }

    public void setWarehouse_ranking(int warehouse_ranking) {
        this.warehouse_ranking = warehouse_ranking;
    }

    public int getAll_warehouse_ranking() {
        return all_warehouse_ranking;
    }

    public void setAll_warehouse_ranking(int all_warehouse_ranking) {
        this.all_warehouse_ranking = all_warehouse_ranking;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
