/*
 * View contract for a loading screen: a banner, a join label and a round progress bar.
 */
package com.cynetor.ui.ui;

import android.widget.TextView;

import com.cynetor.ui.widget.RoundProgressBar;
import com.stx.xhb.xbanner.XBanner;

public interface LoadAcView {
    XBanner getXbanner();
    TextView getJoinTv();
    RoundProgressBar getLoadGotoGg();
}
