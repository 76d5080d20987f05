/*
 * View contract giving a presenter two password inputs, a code input and the code label.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

public interface ChangePsdAcView {
    EditText getpsdEdt();
    EditText getpsdTwoEdt();
    EditText getcodeeEdt();
    TextView getCodeTv();
}
