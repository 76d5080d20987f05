// Stand-in for the AMap search SDK (com.amap.api:search, com.amap.api.services.help.Tip): one input tip.
package com.amap.api.services.help;

public class Tip {

    private final String name;
    private final String address;
    private final String district;
    private final String adcode;

    Tip(String name, String address, String district, String adcode) {
        this.name = name;
        this.address = address;
        this.district = district;
        this.adcode = adcode;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** As in the SDK: province, city and district joined, e.g. "广东省广州市天河区". */
    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }
}
