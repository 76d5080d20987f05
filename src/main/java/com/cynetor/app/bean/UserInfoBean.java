/*
 * Holds a user's profile plus a nested ExtendBean of store details. Both classes are Serializable
 * and have getters only, so the whole object can be passed through Java serialization and is
 * read-only once filled. Money and most store figures are Strings, so parse them before doing
 * arithmetic.
 */
package com.cynetor.app.bean;

import java.io.Serializable;

/**
 * 用户信息, extend 为门店资料.
 */
public class UserInfoBean implements Serializable {

    private int id;
    private String name;
    private String phone;
    private String money;
    private String header_img;
    /**
     * Null when not filled; check before calling its getters.
     */
    private ExtendBean extend;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMoney() {
        return money;
    }

    public String getHeader_img() {
        return header_img;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    /**
     * Store details; every field here must stay Serializable, or serializing the outer
     * UserInfoBean fails.
     */
    public static class ExtendBean implements Serializable {

        private int zq_id;
        private int is_qzfk;
        /**
         * saled, zq_total and zqn are Strings while zq_id and is_qzfk are ints; keep each type
         * matching the source data when changing them.
         */
        private String saled;
        private String shop_name;
        private String zq_total;
        private String img;
        private String zqn;
        private String user_name;
        private String user_phone;
        private String time;
        /**
         * The address is kept as separate province, city, district and address strings, not one
         * joined value.
         */
        private String city;
        private String address;
        private String province;
        private String district;

        public int getZq_id() {
            return zq_id;
        }

        public int getIs_qzfk() {
            return is_qzfk;
        }

        public String getSaled() {
            return saled;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getZq_total() {
            return zq_total;
        }

        public String getImg() {
            return img;
        }

        public String getZqn() {
            return zqn;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getTime() {
            return time;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getDistrict() {
            return district;
        }
    }
}
