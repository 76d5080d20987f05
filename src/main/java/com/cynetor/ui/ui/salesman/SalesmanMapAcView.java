package com.cynetor.ui.ui.salesman;

/**
 * 业务员地图
 */
public interface SalesmanMapAcView {
}
