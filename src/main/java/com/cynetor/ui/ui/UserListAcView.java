/*
 * View contract for a user list screen: a search input, close and left-side icons, an empty-result
 * layout, the result list, a count label and a refresh layout.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface UserListAcView {
    EditText getSearchEdt();//搜索
    ImageView getcloseIv();    //叉号
    LinearLayout getNoShangpLayout();//无商品
    RecyclerView getOnlineRv();
    TextView getnumTv();//商品列表数量
    ImageView getcarIv();// 输入框左边的搜索
    SmartRefreshLayout getRefreshFind();
}
