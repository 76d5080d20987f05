/*
 * Exposes the single list view of a client-switching screen to callers.
 */
package com.cynetor.ui.ui.salesman;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 切换客户
 */
public interface ChangeClientAcView {
    RecyclerView getcarRv();
}
