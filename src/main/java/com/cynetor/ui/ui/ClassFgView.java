/*
 * View contract for a category screen with three list levels, one per classification tier, plus
 * the search label, two top icons and a refresh layout.
 */
package com.cynetor.ui.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ClassFgView {
    TextView getSearchEdt();    // 搜索
    ImageView getCloseIv();     // 右上角关闭图标
    TextView getMessageIv();    // 右上角查询图标
    RecyclerView getOneClassRv(); //一级分类列表
    RecyclerView getTwoClassRv(); //二级分类列表
    RecyclerView getThreeClassRv();//三级分类列表
    SmartRefreshLayout getRefreshFind();    // 刷新
}
