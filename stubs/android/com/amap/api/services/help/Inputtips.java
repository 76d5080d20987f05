// Stand-in for the AMap search SDK (com.amap.api:search, com.amap.api.services.help.Inputtips): input tips
// answered from the small list in core.StandInPlaces: the places whose name or address contains the keyword
// (only those of the query's city when the query is city-limited). As in the SDK, the tips arrive later on
// the main thread, with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.PLACES) {
            if (query.cityLimit && !StandInPlaces.inCity(p, query.city)) {
                continue;
            }
            if (p.name.contains(query.keyword) || p.address.contains(query.keyword)) {
                tips.add(new Tip(p.name, p.address, p.province + p.city + p.district, p.adcode));
            }
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, StandInPlaces.OK);
            }
        });
    }
}
