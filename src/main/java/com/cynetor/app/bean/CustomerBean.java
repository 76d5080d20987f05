/*
 * Read-only after-sale detail that embeds the full order as an OrderListBean.ItemsBean, so order
 * fields and line items are read through getOrder.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 售后详情: 订单, 申请原因和图片, 业务员处理结果.
 */
public class CustomerBean {

    private OrderListBean.ItemsBean order;
    private String reason;
    /**
     * Image strings in the order they are stored; null when absent rather than empty.
     */
    private List<String> imgs;
    private String superior_name;
    private String superior_phone;
    private String created_at;
    private String updated_at;
    /**
     * status is a raw int whose values are not interpreted in this class.
     */
    private int status;
    private String sale_user_reason;

    public OrderListBean.ItemsBean getOrder() {
        return order;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getSuperior_name() {
        return superior_name;
    }

    public String getSuperior_phone() {
        return superior_phone;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getStatus() {
        return status;
    }

    public String getSale_user_reason() {
        return sale_user_reason;
    }
}
