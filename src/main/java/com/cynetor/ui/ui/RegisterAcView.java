/*
 * View contract giving a presenter the phone, code, password, salesman phone and confirm password
 * inputs plus the code label.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

public interface RegisterAcView {
    EditText getPhoneEdt();
    EditText getCodeeEdt();
    EditText getPsdEdt();
    EditText getyw_phone_edt();
    EditText getpsdTwoEdt();
    TextView getCodeTv();
}
