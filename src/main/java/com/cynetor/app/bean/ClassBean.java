/*
 * Two-level category tree: each category has an id, a name, an icon and a list of SubsBean
 * children, which carry only an id and a name.
 */
package com.cynetor.app.bean;

import java.util.List;

/**
 * 商品分类, subs 为二级分类.
 */
public class ClassBean {

    private int id;
    private String name;
    private String icon;
    private List<SubsBean> subs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter, so name is the one field a caller can change after the object is built.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public List<SubsBean> getSubs() {
        return subs;
    }

    public static class SubsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
