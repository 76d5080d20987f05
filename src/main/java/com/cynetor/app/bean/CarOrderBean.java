/*
 * Holds one order's id, trade number, total, paid amount, app name and an int pay flag, each
 * through a plain getter and setter with no checks.
 */
package com.cynetor.app.bean;

import java.io.Serializable;

public class CarOrderBean implements Serializable {
    private int is_pay;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;//订单主表id

    private String trade_no;//订单号

    /**
     * Amounts are doubles, so binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004, so
     * round before display or comparison.
     */
    private double total;//总金额

    private double pay_money;//支付金额

    private String app_name;

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getPay_money() {
        return pay_money;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
