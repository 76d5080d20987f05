/*
 * View contract for a second login screen with the same accessors as LoginAcView: name and
 * password inputs, five role icons and a register layout.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public interface OtherLoginAcView {
    EditText getNameEdt();
    EditText getPsdEdt();
    ImageView getShIv();   //审核
    ImageView getywyIv();  //业务员
    ImageView getcgyIv();//采购员
    ImageView getgysIv();//供应商客户
    ImageView getjssIv();// 技师
    LinearLayout getregister_layout();//注册
}
