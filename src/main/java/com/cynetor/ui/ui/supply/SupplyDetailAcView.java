package com.cynetor.ui.ui.supply;

/**
 * 供应商详情
 */
public interface SupplyDetailAcView {
}
