/*
 * View contract giving a presenter the phone and code inputs and the code label.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

public interface ChangeOldPhoneView {
    EditText getphoneEdt();
    EditText getcodeeEdt();
    TextView getCodeTv();
}
