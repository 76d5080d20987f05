/*
 * Sets up the car list for the change-client activity: initData gives the RecyclerView a vertical
 * linear layout and a new ChangeClientAcAdapter, and loads no data into it.
 */
package com.cynetor.ui.presenter.salesman;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.ChangeClientAcView;
import com.cynetor.view.adapter.salesman.ChangeClientAcAdapter;

public class ChangeClientAcPresenter extends BasePresenter<ChangeClientAcView> {
    ChangeClientAcAdapter acAdapter;

    public ChangeClientAcPresenter(BaseActivity context) {
        super(context);
    }

    public void initData() {
        getView().getcarRv().setLayoutManager(new LinearLayoutManager(mContext));
        acAdapter = new ChangeClientAcAdapter();
        getView().getcarRv().setAdapter(acAdapter);

    }
}
