/*
 * Mutable single-field holder; search stays null until setSearch is called.
 */
package com.cynetor.app.bean;

/**
 * EventBus 传递的搜索关键字.
 */
public class EvenBean {

    private String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
