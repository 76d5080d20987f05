package com.cynetor.ui.ui.supply;

/**
 * 供应商首页
 */
public interface SupplyHomeFrView {
}
