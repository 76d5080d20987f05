/*
 * Exposes a profile screen's round avatar and two text labels to callers.
 */
package com.cynetor.ui.ui.buyer;

import android.widget.TextView;
import com.cynetor.ui.widget.RoundImageView;

/**
 * 我的
 */
public interface BuyerMineFrView {
    RoundImageView getmineHeadIv();
    TextView getnameTv();
    TextView getziliaoTv();
}
