/*
 * View contract for a class list screen: the list, its refresh layout, a search input and a close
 * icon.
 */
package com.cynetor.ui.ui;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ClassAcView {
    RecyclerView getclassRv();
    SmartRefreshLayout getrefreshFind();
    EditText getSearchEdt();
    ImageView getcloseIv();
}
