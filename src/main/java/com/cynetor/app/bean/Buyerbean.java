/*
 * Mutable holder for the values entered on one purchase row, with a getter and a setter for each
 * field.
 */
package com.cynetor.app.bean;

/**
 * 采购单每行的填写内容(实际采购量, 单价, 价格, 总价, 备注).
 */
public class Buyerbean {

    /**
     * All numeric values are strings, so empty or non-numeric text is accepted here and must be
     * checked where it is parsed.
     */
    private String real_num;
    private String unit_price;
    private String norm_price;
    private String sale_price;
    /**
     * Stored as given; nothing in this class computes total from real_num and unit_price, so the
     * values can disagree.
     */
    private String total;
    private String remark;

    public String getReal_num() {
        return real_num;
    }

    public void setReal_num(String real_num) {
        this.real_num = real_num;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getNorm_price() {
        return norm_price;
    }

    public void setNorm_price(String norm_price) {
        this.norm_price = norm_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
