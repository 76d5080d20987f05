/*
 * View contract giving a presenter the phone, code and two password inputs plus the code label.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

public interface ChangeAcview {
    EditText getphoneEdt();
    EditText getcodeeEdt();
    EditText getpsdEdt();
    EditText getpsdTwoEdt();
    TextView getCodeTv();
}
