package com.cynetor.ui.ui.salesman;

/**
 * 附近客户
 */
public interface NearClientAcView {
}
