package com.cynetor.app.bean;

/**
 * 微信支付签名返回(没有 BaseBean 外壳).
 */
public class WXPayDemo {
}
