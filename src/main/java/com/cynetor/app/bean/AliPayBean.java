/*
 * Flat signing result with no isSuccess helper, so callers check getCode themselves.
 */
package com.cynetor.app.bean;

/**
 * 支付宝签名返回(没有 BaseBean 外壳). 被拒绝时只有 code 和 message.
 */
public class AliPayBean {

    private int code;
    private String message;
    private String order_string;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_string() {
        return order_string;
    }
}
