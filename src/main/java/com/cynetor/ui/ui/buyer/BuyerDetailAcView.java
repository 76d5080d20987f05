/*
 * Lets other code reach a buyer detail screen's widgets, a list, a round avatar, text labels and
 * layout containers, without depending on the concrete screen class.
 */
package com.cynetor.ui.ui.buyer;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cynetor.ui.widget.RoundImageView;

/**
 * 采购员详情
 */
public interface BuyerDetailAcView {
    RecyclerView getbuyRv();
    RoundImageView getmineHeadIv();
    TextView getnameTv();
    TextView getphoneTv();
    TextView getnumTv();
    RelativeLayout getbuyde_layout();
    TextView getstat_tv();
    LinearLayout gwtimage_layout();
    RelativeLayout getimage_Relalayout();
}
