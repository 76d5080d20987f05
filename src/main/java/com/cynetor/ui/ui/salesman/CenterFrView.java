/*
 * Exposes eleven text labels and one round avatar image of a personal center screen, so callers
 * can write figures and profile details without the concrete screen class.
 */
package com.cynetor.ui.ui.salesman;

import android.widget.TextView;
import com.cynetor.ui.widget.RoundImageView;

/**
 * 业务员个人中心
 */
public interface CenterFrView {
    TextView getallPriceTv();
    TextView getorderPriceTv();
    TextView getpmNumTv();
    TextView getnshNumTv();
    TextView getorderNumTv();
    TextView getyshNumTv();
    TextView getn_time_tv();
    TextView gety_time_tv();
    RoundImageView getmineHeadIv();
    TextView getnameTv();
    TextView getziliaoTv();
    TextView getnumTv();
}
