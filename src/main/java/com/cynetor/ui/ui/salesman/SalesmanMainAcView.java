package com.cynetor.ui.ui.salesman;

/**
 * 业务员主页
 */
public interface SalesmanMainAcView {
}
