/*
 * Presenter for a searchable product list in which each spec row can be added to, raised in,
 * lowered in or removed from the cart. Refresh and load-more events call goodsList, which pages
 * through results and keeps the merged list in items. The adapter calls back into addCar, delet
 * and showpopwindows. Those callbacks route to addShop, editCarList or deleteCarList by the row's
 * current quantity. On success each of these patches the shared items entry and redraws the
 * adapter. initData must run first, because it creates the adapter and wires every listener.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CarNumBean;
import com.cynetor.app.bean.ChangeCarBean;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.UserListAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.adapter.SearchListAdapter;
import com.cynetor.view.windows.TrueRePopWiondow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserListAcPresenter extends BasePresenter<UserListAcView> implements SearchListAdapter.AddCarInterface {
    /**
     * One-based page number sent with the next list request; it is reset to 1 on refresh and
     * rolled back after a failed load.
     */
    private int page = 1;
    /**
     * Set from each successful response; load-more does nothing once it is false.
     */
    private boolean hasMore = true;
    SearchListAdapter searchListAdapter;
    /**
     * Shared list backing the adapter, replaced on page 1 and appended to on later pages; the cart
     * callbacks index into it by group and child position.
     */
    private List<ShopListBean.ItemsBean> items;
    /**
     * Last searched keyword, or null before any search; clearing the search box does not reset it.
     */
    private String name;

    public UserListAcPresenter(BaseActivity mContext) {
        super(mContext);

    }

    public void initData() {
        searchListAdapter = new SearchListAdapter();
        getView().getOnlineRv().setLayoutManager(new LinearLayoutManager(mContext));
        getView().getOnlineRv().setAdapter(searchListAdapter);
        getView().getOnlineRv().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        searchListAdapter.setAddCarInterface(this);
        // Refresh always restarts at page 1 with the stored keyword; the indicator is closed after
        // a fixed delay, not when the request completes.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasMore = true;
            goodsList(name);
            getView().getRefreshFind().finishRefresh(1000);

        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            // The page only advances once a first page has been stored, so a load-more before any
            // data re-requests the current page.
            if (hasMore) {
                if (items != null) {
                    page++;
                }
                goodsList(name);
            }
            getView().getRefreshFind().finishLoadMore();
        });
        // Only toggles the clear icon; typing does not trigger a search.
        getView().getSearchEdt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    getView().getcloseIv().setVisibility(View.VISIBLE);
                } else {
                    getView().getcloseIv().setVisibility(View.GONE);

                }
            }
        });
        getView().getcloseIv().setOnClickListener(view ->
                getView().getSearchEdt().setText("")

        );
        // Triggers the refresh listener above, so the first page is loaded with name still null,
        // followed by a separate cart count request.
        getView().getRefreshFind().autoRefresh();
        carNum();
    }

    /**
     * Stores the trimmed keyword and reuses the refresh path, so a new search always starts again
     * at page 1.
     */
    public void search() {
        name = getView().getSearchEdt().getText().toString().trim();
        if (Tools.isEmpty(name)) {
            Toast.makeText(mContext, "请输入搜索的商品名称", Toast.LENGTH_SHORT).show();
        } else {
            getView().getRefreshFind().autoRefresh();
        }
    }

    /**
     * Page 1 replaces items and later pages are appended to it; the empty-result layout is chosen
     * from the merged list, not from the last page alone.
     */
    public void goodsList(String name) {
        this.name = name;
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // With no keyword the request sends get_menu=1 instead of a name filter.
        if (!Tools.isEmpty(name)) {
            map.put("name", name);
        } else {
            map.put("get_menu", 1);

        }
        ApiRetrofit.getInstance().goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListDataBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (ListDataBaseBean.isSuccess()) {
                        // More pages are assumed while the reported total exceeds the current
                        // page; for example total 3 and current page 3 sets hasMore to false.
                        if (ListDataBaseBean.getData().getTotal() > ListDataBaseBean.getData().getCurrent_page()) {
                            hasMore = true;

                        } else {
                            hasMore = false;

                        }
                        if (page == 1) {
                            items = ListDataBaseBean.getData().getItems();
                        } else {
                            items.addAll(ListDataBaseBean.getData().getItems());
                        }
                        if (items.size() > 0) {
                            getView().getNoShangpLayout().setVisibility(View.GONE);
                            getView().getnumTv().setVisibility(View.VISIBLE);
                            getView().getcarIv().setVisibility(View.VISIBLE);
                            getView().getRefreshFind().setVisibility(View.VISIBLE);
                            searchListAdapter.setItems(items);
                        } else {
                            getView().getRefreshFind().setVisibility(View.GONE);
                            getView().getNoShangpLayout().setVisibility(View.VISIBLE);
                            getView().getNoShangpLayout().setVisibility(View.VISIBLE);
                            getView().getnumTv().setVisibility(View.GONE);
                            getView().getcarIv().setVisibility(View.GONE);
                        }

                    } else {
                        // Undo the increment made by load-more so the next attempt asks for the
                        // same page again; the error handler below does the same.
                        if (page > 1) {
                            page--;
                        }
                        UIhelper.ToastMessage(ListDataBaseBean.getMessage());
                    }
                }, throwable -> {
                    if (page > 1) {
                        page--;
                    }
                    loginError(throwable);
                });

    }

    /**
     * Fetches the cart item count with an empty parameter map and shows it in the count label.
     */
    public void carNum() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().carNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carNumBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (carNumBaseBean.isSuccess()) {
                        CarNumBean carNumBean = carNumBaseBean.getData();
                        getView().getnumTv().setVisibility(View.VISIBLE);

                        getView().getnumTv().setText(carNumBean.getCount() + "");
                    } else {
                        UIhelper.ToastMessage(carNumBaseBean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * A childPosition of -1 means the tap did not target a spec row, so the goods is always added
     * with quantity 1 and no local state is updated.
     */
    @Override
    public void addCar(int groupPosition, int childPosition, String spec_id, int goods_id) {
        if (childPosition == -1) {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goods_id);
            map.put("num", "1");
            if (!Tools.isEmpty(spec_id)) {
                map.put("spec_id", spec_id);
            }
            addShop(groupPosition, childPosition, map);
            return;
        }
        // A spec already in the cart (num > 0) is raised by one through editCarList, for example 2
        // becomes 3; otherwise addShop creates the cart entry.
        if (items.get(groupPosition).getSpecs().get(childPosition).getNum() > 0) {
            editCarList(groupPosition, childPosition, items.get(groupPosition).getSpecs().get(childPosition).getCar_id(), (items.get(groupPosition).getSpecs().get(childPosition).getNum() + 1));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goods_id);
            map.put("num", "1");
            if (!Tools.isEmpty(spec_id)) {
                map.put("spec_id", spec_id);
            }
            addShop(groupPosition, childPosition, map);

        }

    }


    @Override
    public void showpopwindows() {
        showP();
    }

    /**
     * Quantity 0 is ignored, 1 deletes the cart entry, and anything higher is lowered by one, for
     * example 3 becomes 2.
     */
    @Override
    public void delet(int groupPosition, int childPosition) {
        if (items.get(groupPosition).getSpecs().get(childPosition).getNum() == 0) {
            return;
        }
        if (items.get(groupPosition).getSpecs().get(childPosition).getNum() == 1) {
            deleteCarList(groupPosition, childPosition, items.get(groupPosition).getSpecs().get(childPosition).getCar_id());

        } else {
            editCarList(groupPosition, childPosition, items.get(groupPosition).getSpecs().get(childPosition).getCar_id(), items.get(groupPosition).getSpecs().get(childPosition).getNum() - 1);

        }
    }

    /**
     * Removes one cart entry by its cart id, sent as the ids parameter.
     */
    public void deleteCarList(int groupPosition, int childPosition, String id) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id);
        ApiRetrofit.getInstance().deleteCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteCarListBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (deleteCarListBaseBean.isSuccess()) {
                        // Resetting num to 0 makes the next addCar on this spec go through addShop
                        // again rather than editCarList.
                        items.get(groupPosition).getSpecs().get(childPosition).setCar_id("0");
                        items.get(groupPosition).getSpecs().get(childPosition).setNum(0);
                        searchListAdapter.notifyDataSetChanged();

                    } else {
                        UIhelper.ToastMessage(deleteCarListBaseBean.getMessage());
                    }

                }, this::loginError);
    }

    /**
     * Sets an absolute quantity for an existing cart entry, without showing the loading dialog.
     */
    public void editCarList(int groupPosition, int childPosition, String id, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        ApiRetrofit.getInstance().editCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editCarListBaseBean -> {
                    if (editCarListBaseBean.isSuccess()) {
                        ChangeCarBean changeCarBean = editCarListBaseBean.getData();
                        // The local quantity is taken from the server's reply, not from the
                        // requested num; Integer.parseInt needs a numeric string there.
                        items.get(groupPosition).getSpecs().get(childPosition).setNum(Integer.parseInt(changeCarBean.getNum()));
                        searchListAdapter.notifyDataSetChanged();
                    } else {
                        UIhelper.ToastMessage(editCarListBaseBean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Anchors the popup on the first child of the activity's content view.
     */
    public void showP() {

        View view = mContext.findViewById(android.R.id.content);
        ViewGroup contentView = (ViewGroup) view;
        View root = contentView.getChildAt(0);
        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(mContext, root);

        trueRePopWiondow.setTg_listener(id -> {
            // Only option id 2 opens ClerkActivity; any other id is ignored.
            if (id == 2) {
                Intent intent3new = new Intent(mContext, ClerkActivity.class);
                mContext.startActivity(intent3new);
            }
        });

    }


    /**
     * Posts a new cart entry built by addCar; the map must already hold goods_id, num and, when
     * present, spec_id.
     */
    public void addShop(int groupPosition, int childPosition, Map<String, Object> map) {
        UIhelper.showLoadingDialog(mContext);

        ApiRetrofit.getInstance().addCar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addCarBaseBean -> {
                    if (addCarBaseBean.isSuccess()) {
                        ChangeCarBean changeCarBean = addCarBaseBean.getData();
                        // An add with no spec row has nothing to update locally, so only the
                        // dialog is closed.
                        if (childPosition == -1) {
                            UIhelper.stopLoadingDialog();
                            return;
                        }
                        // Storing the returned cart id and quantity lets later taps on this row be
                        // routed to editCarList or deleteCarList.
                        items.get(groupPosition).getSpecs().get(childPosition).setNum(Integer.parseInt(changeCarBean.getNum()));
                        items.get(groupPosition).getSpecs().get(childPosition).setCar_id(changeCarBean.getId() + "");
                        searchListAdapter.notifyDataSetChanged();

                    } else {
                        UIhelper.ToastMessage(addCarBaseBean.getMessage());
                    }
                    UIhelper.stopLoadingDialog();
                }, this::loginError);
    }


}
