/*
 * Exposes a category screen's three list views, search text, close icon, message label and
 * pull-to-refresh container so callers can populate and wire them.
 */
package com.cynetor.ui.ui.salesman;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 业务员分类
 */
public interface ClassAcView {
    RecyclerView getOneClassRv();
    RecyclerView getTwoClassRv();
    RecyclerView getThreeClassRv();
    TextView getSearchEdt();
    ImageView getCloseIv();
    TextView getMessageIv();
    SmartRefreshLayout getRefreshFind();
}
