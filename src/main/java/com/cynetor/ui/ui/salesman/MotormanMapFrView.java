/*
 * Exposes an AMap map view and one layout container to callers.
 */
package com.cynetor.ui.ui.salesman;

import android.widget.LinearLayout;
import com.amap.api.maps.MapView;

/**
 * 司机地图
 */
public interface MotormanMapFrView {
    MapView getbmapView();
    LinearLayout getmotor_layout();
}
