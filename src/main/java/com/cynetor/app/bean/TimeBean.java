/*
 * Holds a delivery slot's start and end as raw, unparsed strings.
 */
package com.cynetor.app.bean;

/**
 * 配送时间段.
 */
public class TimeBean {

    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
