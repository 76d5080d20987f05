/*
 * Holds one purchase record: buyer fields, amounts, status codes and timestamps, plus a list of
 * DetailsEntity line items that each carry goods, prices, quantities, images and a remark. Every
 * field is reached through a getter and setter pair that stores and returns the value unchanged,
 * with no checks or conversion. Both classes implement Serializable, and because DetailsEntity is
 * an inner class, each line keeps a hidden reference to its enclosing record, so serializing a
 * line also writes that record.
 */
package com.cynetor.app.bean;

import java.io.Serializable;
import java.util.List;

public class BuyerDeBean implements Serializable {

    /**
     * Int fields default to 0 until set, so a 0 id or count cannot be told apart from one that was
     * never filled in.
     */
    private int id;
    private String no;
    private int user_id;
    private int purchased_num;
    /**
     * total is a String, so summing or comparing it needs a parse first; as text, "10.00" sorts
     * before "9.00".
     */
    private String total;
    /**
     * The status fields take any int; no code here limits them to a known set of values.
     */
    private int pay_status;
    private int transport_status;
    private int status;
    /**
     * Timestamps are kept as raw text and are neither parsed nor checked for format here.
     */
    private String created_at;
    private String latest_at;
    private String header_img;
    private String phone;
    /**
     * sum is an int while total is a String, so the two must be brought to one form before they
     * are compared.
     */
    private int sum;
    private String user_name;
    private String  remark;
    /**
     * The list setters keep the caller's list itself and the getters hand back that same instance,
     * so a change made through either side shows up in this bean.
     */
    private  List<String> pay_voucher;
    private List<DetailsEntity> details;

    public void setNo(String no) {
        this.no = no;
    }

    public void setPay_voucher(List<String> pay_voucher) {
        this.pay_voucher = pay_voucher;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLatest_at(String latest_at) {
        this.latest_at = latest_at;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPurchased_num(int purchased_num) {
        this.purchased_num = purchased_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransport_status(int transport_status) {
        this.transport_status = transport_status;
    }

    public String getNo() {
        return no;
    }

    public List<String> getPay_voucher() {
        return pay_voucher;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getSum() {
        return sum;
    }

    public String getRemark() {
        return remark;
    }

    public String getLatest_at() {
        return latest_at;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getTotal() {
        return total;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns null if setDetails was never called, so code iterating the lines must check for that
     * first.
     */
    public List<DetailsEntity> getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public int getPurchased_num() {
        return purchased_num;
    }

    public int getStatus() {
        return status;
    }

    public int getTransport_status() {
        return transport_status;
    }

    /**
     * DetailsEntity is a non-static inner class, so each instance is created through an enclosing
     * BuyerDeBean and keeps a reference to it. It implements Serializable as well.
     */
    public class DetailsEntity implements Serializable {

        private int id;
        /**
         * All prices and the line total are Strings; compute with them only after parsing, since
         * no arithmetic or rounding happens in this class.
         */
        private String norm_price;
        private String sale_price;
        private String total;
        private int status;
        private String created_at;
        private String unit_price;
        /**
         * purchase_id and goods_id are stored as given; nothing here checks purchase_id against
         * the enclosing record's id.
         */
        private int purchase_id;
        private int goods_id;
        private String goods_name;
        private String goods_img;
        private String goods_unit;
        /**
         * real_num and predict_num are Strings too, so comparing the real quantity with the
         * predicted one means parsing both.
         */
        private String real_num;
        private String predict_num;
        /**
         * imgs is shared by reference in the same way as the outer lists and stays null until set.
         */
        private List<String> imgs;
        private String remark;

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setNorm_price(String norm_price) {
            this.norm_price = norm_price;
        }

        public void setPurchase_id(int purchase_id) {
            this.purchase_id = purchase_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getNorm_price() {
            return norm_price;
        }

        public int getPurchase_id() {
            return purchase_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getRemark() {
            return remark;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getTotal() {
            return total;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public int getId() {
            return id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getStatus() {
            return status;
        }

        public String getReal_num() {
            return real_num;
        }

        public void setReal_num(String real_num) {
            this.real_num = real_num;
        }

        public String getPredict_num() {
            return predict_num;
        }

        public void setPredict_num(String predict_num) {
            this.predict_num = predict_num;
        }
    }
}
