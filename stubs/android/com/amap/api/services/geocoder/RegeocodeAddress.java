// Stand-in for the AMap search SDK (com.amap.api:search, com.amap.api.services.geocoder.RegeocodeAddress):
// the administrative area and the formatted address of a reverse-geocoded point.
package com.amap.api.services.geocoder;

public final class RegeocodeAddress {

    private final String province;
    private final String city;
    private final String district;
    private final String formatAddress;

    RegeocodeAddress(String province, String city, String district, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.formatAddress = formatAddress;
    }

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final String getProvince() {
        return province;
    }

    public final String getCity() {
        return city;
    }

    public final String getDistrict() {
        return district;
    }
}
