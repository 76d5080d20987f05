// Stand-in for the AMap search SDK (com.amap.api:search, com.amap.api.services.geocoder.RegeocodeQuery):
// the point to reverse-geocode (the stand-in answers with the nearest listed place, so radius and
// coordinate type play no part).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
