/*
 * Loads a paged list with an optional time filter into a RecyclerView in a refresh layout. The
 * page number and the time slot are shared state. orderList sets both and starts a load, refresh
 * goes through orderList with no slot, and load-more only advances the page. load sends the
 * current page and slot, replaces the list on page 1 and appends on later pages.
 */
package com.cynetor.ui.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.MotormanBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.MotormanFrView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.MotormanFrAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MotormanFrPresenter extends BasePresenter<MotormanFrView> {

    private MotormanFrAdapter adapter;

    private List<MotormanBean.ItemsBean> items = new ArrayList<>();
    private int page = 1;
    /**
     * Set from each successful response. Load-more advances page only while it is true.
     */
    private boolean hasMore = true;
    // 选中的时段, 加载更多时沿用
    private String time = "";

    public MotormanFrPresenter(BaseActivity mContext) {
        super(mContext);

    }

    /**
     * autoRefresh fires the refresh listener, so the first load also clears any slot.
     */
    public void initData() {
        adapter = new MotormanFrAdapter();

        getView().getFragmentOrder().setLayoutManager(new LinearLayoutManager(mContext));

        getView().getFragmentOrder().setAdapter(adapter);

        getView().getrefreshFind().setOnRefreshListener(refreshlayout -> {
            page = 1;
            // A refresh clears the chosen slot; load-more below keeps it.
            orderList("");
            // The refresh indicator is closed after 1000 ms, whether or not the request has
            // finished.
            getView().getrefreshFind().finishRefresh(1000);
        });
        getView().getrefreshFind().setOnLoadMoreListener(refreshlayout -> {
            if (hasMore) {
                page++;
                load();
            }
            getView().getrefreshFind().finishLoadMore();

        });
        getView().getrefreshFind().autoRefresh();
    }

    /**
     * A chosen slot ("" for none) starts again from page 1.
     */
    public void orderList(String time) {
        page = 1;
        this.time = time;
        load();
    }

    /**
     * load uses page and time as they stand, so callers must set both before calling it.
     */
    private void load() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // When no slot is chosen the time key is left out, and only the page is sent.
        if (!Tools.isEmpty(time))
            map.put("time", time);
        ApiRetrofit.getInstance().MotormanBean(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(motormanBeanBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (motormanBeanBaseBean.isSuccess()) {
                // For example, total 4 and current_page 4 ends paging, while total 4 and
                // current_page 1 leaves more to load.
                if (motormanBeanBaseBean.getData().getTotal() > motormanBeanBaseBean.getData().getCurrent_page()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                if (page == 1) {
                    // The first page takes the response's list object, and later pages are
                    // appended to that same list.
                    items = motormanBeanBaseBean.getData().getItems();
                } else {
                    items.addAll((motormanBeanBaseBean.getData().getItems()));
                }
                adapter.setItems(items);
            } else {
                // A failed later page is stepped back so the next load-more asks for it again.
                // Page 1 stays at 1.
                if (page > 1) page--;
                UIhelper.ToastMessage(motormanBeanBaseBean.getMessage());
            }
        }, throwable -> {
            if (page > 1) page--;
            loginError(throwable);
        });
    }
}
