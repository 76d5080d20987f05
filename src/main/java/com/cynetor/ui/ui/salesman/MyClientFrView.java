/*
 * Exposes a list, its pull-to-refresh container and an editable search field whose text callers
 * can read.
 */
package com.cynetor.ui.ui.salesman;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的客户
 */
public interface MyClientFrView {
    RecyclerView getFragmentOrder();
    SmartRefreshLayout getrefreshFind();
    EditText getSearchkey();
}
