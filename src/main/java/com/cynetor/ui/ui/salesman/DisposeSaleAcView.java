package com.cynetor.ui.ui.salesman;

/**
 * 售后处理
 */
public interface DisposeSaleAcView {
}
