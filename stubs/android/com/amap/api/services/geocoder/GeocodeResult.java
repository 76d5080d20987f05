// Stand-in for the AMap search SDK (com.amap.api:search, com.amap.api.services.geocoder.GeocodeResult):
// the forward-geocoding result type named by OnGeocodeSearchListener; the app starts no forward search.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
