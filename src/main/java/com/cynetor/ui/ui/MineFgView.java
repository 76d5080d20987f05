/*
 * View contract for the profile tab: a head image and text labels, including the profile, recent
 * bill and balance entries.
 */
package com.cynetor.ui.ui;

import android.widget.ImageView;
import android.widget.TextView;

public interface MineFgView {
    TextView getnameTv();
    TextView getorderNumTv();
    TextView getpriceTv();
    TextView getzlTv();
    ImageView getmineHeadIv();
    TextView getziliaoTv();//设置资料
    TextView getnear_zd_tv();//设置近期账单
    TextView getyueTv();//设置余额
}
