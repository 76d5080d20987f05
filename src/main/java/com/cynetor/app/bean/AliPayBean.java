package com.cynetor.app.bean;

/**
 * 支付宝签名返回(没有 BaseBean 外壳).
 */
public class AliPayBean {
}
