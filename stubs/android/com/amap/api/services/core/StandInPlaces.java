// Stand-in for the AMap search SDK (com.amap.api:search): not a class of the SDK. AMap's search servers
// cannot be reached here, so the input tips (help.Inputtips) and the reverse geocoding (geocoder.GeocodeSearch)
// stand-ins answer from this small list of places.
package com.amap.api.services.core;

import java.util.Arrays;
import java.util.List;

public final class StandInPlaces {

    /** 1000 = AMapException.CODE_AMAP_SUCCESS, the code the SDK's callbacks report on success. */
    public static final int OK = 1000;

    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        public final double lat;
        public final double lon;

        Place(String name, String address, String province, String city, String district, String adcode,
              double lat, double lon) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adcode = adcode;
            this.lat = lat;
            this.lon = lon;
        }
    }

    public static final List<Place> PLACES = Arrays.asList(
            new Place("天河城", "天河路208号", "广东省", "广州市", "天河区", "440106", 23.1318, 113.3227),
            new Place("正佳广场", "天河路228号", "广东省", "广州市", "天河区", "440106", 23.1325, 113.3270),
            new Place("天河体育中心", "天河路299号", "广东省", "广州市", "天河区", "440106", 23.1389, 113.3245),
            new Place("广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "440105", 23.1065, 113.3245),
            new Place("北京路步行街", "北京路188号", "广东省", "广州市", "越秀区", "440104", 23.1246, 113.2693),
            new Place("解放碑", "民权路28号", "重庆市", "重庆市", "渝中区", "500103", 29.5573, 106.5770),
            new Place("洪崖洞", "嘉陵江滨江路88号", "重庆市", "重庆市", "渝中区", "500103", 29.5631, 106.5790),
            new Place("观音桥步行街", "建新北路1号", "重庆市", "重庆市", "江北区", "500105", 29.5752, 106.5330));

    private StandInPlaces() {
    }

    /** Whether a place lies in the city named as the SDK accepts it: "广州", "广州市" or an adcode prefix. */
    public static boolean inCity(Place p, String city) {
        return city == null || city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city)
                || p.adcode.startsWith(city);
    }

    /** The listed place nearest to a point. */
    public static Place nearest(double lat, double lon) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = (p.lat - lat) * (p.lat - lat) + (p.lon - lon) * (p.lon - lon);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }
}
