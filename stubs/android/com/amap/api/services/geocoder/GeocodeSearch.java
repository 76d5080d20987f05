// Stand-in for the AMap search SDK (com.amap.api:search, com.amap.api.services.geocoder.GeocodeSearch):
// reverse geocoding answered from the small list in core.StandInPlaces (the nearest listed place gives the
// province, city, district and address). As in the SDK, the result arrives later on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

public final class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        StandInPlaces.Place p = StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
        RegeocodeAddress address = new RegeocodeAddress(p.province, p.city, p.district,
                p.province + p.city + p.district + p.address);
        RegeocodeResult result = new RegeocodeResult(address);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, StandInPlaces.OK);
            }
        });
    }
}
