/*
 * View contract giving a presenter the phone and code inputs and the code, login and title labels.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

public interface ClerkAcView {
    EditText getPhoneEdt();
    EditText getCodeeEdt();
    TextView getCodeTv();
    TextView getLoginTv();
    TextView getActivityTitleIncludeCenterTv();
}
