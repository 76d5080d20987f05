/*
 * View contract for the search screen: the search input, history, hot-search and product lists, an
 * empty-result layout, a count label, several icons and refresh layouts.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface SearchAcView {
    EditText getSearchEdt();//搜索
    LinearLayout getHistoryLayout();//搜索
    RecyclerView getHistoryRv();
    RecyclerView getOnlineRv();
    LinearLayout getNoShangpLayout();//无商品
    TextView getnumTv();//商品列表数量

    LinearLayout getNoSearchLinearLayout();//没有搜索
    ImageView getcarIv();// 输入框左边的搜索
    ImageView getcloseIv();    //叉号
    ImageView getDeleteIv();    //搜索
    TextView getMessageIv();    //搜索
    LinearLayout gethotLayout();//热搜
    RecyclerView getHotRv();//热搜列表
    RelativeLayout getshopLayout();//商品
    /**
     * This accessor and the next differ only in the case of one letter, so they are two separate
     * methods that an implementing class must each provide.
     */
    SmartRefreshLayout getRefreshFind();
    SmartRefreshLayout getrefreshFind();
}
