package com.cynetor.ui.ui.salesman;

/**
 * 售后
 */
public interface AfterSaleAcView {
}
