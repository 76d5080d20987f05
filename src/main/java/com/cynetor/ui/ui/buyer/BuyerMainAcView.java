package com.cynetor.ui.ui.buyer;

/**
 * 采购员主页
 */
public interface BuyerMainAcView {
}
