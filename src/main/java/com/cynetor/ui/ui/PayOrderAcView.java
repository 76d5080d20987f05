/*
 * View contract for a pay screen: two payment-method check boxes and the pay label.
 */
package com.cynetor.ui.ui;

import android.widget.CheckBox;
import android.widget.TextView;

public interface PayOrderAcView {
    CheckBox getwechatCheck();
    CheckBox getalyCheck();
    TextView getpayTv();
}
