package com.cynetor.app.bean;

/**
 * 注册返回.
 */
public class RegisterBean {
}
