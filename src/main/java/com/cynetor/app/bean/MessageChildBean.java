/*
 * Read-only order summary decoded from a message's fmt_extra text, holding the order id, trade
 * number, contact and total.
 */
package com.cynetor.app.bean;

/**
 * 订单消息里 fmt_extra 的内容.
 */
public class MessageChildBean {

    private int id;
    private String trade_no;
    private String user_name;
    private String user_phone;
    /**
     * The total is a string, so parse it before arithmetic.
     */
    private String total;

    public int getId() {
        return id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getTotal() {
        return total;
    }
}
