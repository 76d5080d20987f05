/*
 * Shows a paged, searchable goods list for one category and lets the user change cart quantities
 * from each row. initData wires the RecyclerView, adapter, pull-to-refresh, load-more and search
 * box, then loads page 1 with goodsList, which either replaces the shared items list or appends to
 * it. The adapter calls back through AddCarInterface, where addCar and delet choose between adding
 * a cart line, editing its quantity or deleting it. Each request's success handler writes the new
 * count and cart id back into items and refreshes the adapter. showpopwindows opens a popup that
 * can lead to the clerk screen.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.base.BaseBean;
import com.cynetor.app.bean.ChangeCarBean;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ClassAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.adapter.SearchListAdapter;
import com.cynetor.view.windows.TrueRePopWiondow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClassAcPresenter extends BasePresenter<ClassAcView> implements SearchListAdapter.AddCarInterface {
    public ClassAcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * type chooses the filter key goodsList sends: 1 sends cate1_id and any other value sends
     * class_id. page is the page to request and starts at 1.
     */
    private int type = 1, page = 1;
    private String name;
    SearchListAdapter searchListAdapter;
    /**
     * Set from each successful response. Load-more advances page only while this is true.
     */
    private boolean hasMore = true;
    /**
     * Rows shown by the adapter. Page 1 replaces them and later pages append to them. Every cart
     * callback indexes into this list by position and specPosition, so those callbacks assume it
     * has been loaded.
     */
    private List<ShopListBean.ItemsBean> items;

    /**
     * The refresh and load-more listeners capture classId, so every reload uses the same category.
     * The search text, by contrast, is read fresh on each request.
     */
    public void initData(String classId, int types) {
        type = types;
        searchListAdapter = new SearchListAdapter();
        getView().getclassRv().setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        getView().getclassRv().addItemDecoration(divider);
        getView().getclassRv().setAdapter(searchListAdapter);
        searchListAdapter.setAddCarInterface(this);

        // Refresh resets page to 1 so that goodsList replaces items instead of appending. The
        // refresh indicator closes after 1000 ms without waiting for the response.
        getView().getrefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            goodsList(classId);
            getView().getrefreshFind().finishRefresh(1000);
        });
        // When hasMore is false, page is left alone and no request is made, but the load-more
        // indicator is still closed.
        getView().getrefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                page++;
                goodsList(classId);
            }
            getView().getrefreshFind().finishLoadMore();
        });

        getView().getSearchEdt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the search box has text. Typing does not
                // reload the list by itself.
                if (editable.length() > 0) {
                    getView().getcloseIv().setVisibility(View.VISIBLE);
                } else {
                    getView().getcloseIv().setVisibility(View.GONE);
                }
            }
        });

        // Clearing the text starts no search. The next refresh or load-more picks up the empty
        // query.
        getView().getcloseIv().setOnClickListener(view -> {
            getView().getSearchEdt().setText("");
        });
        goodsList(classId);
    }

    public void goodsList(String classId) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (type == 1) {
            map.put("cate1_id", classId);
        } else {
            map.put("class_id", classId);
        }
        // The name filter is sent only when it is non-empty after trimming, so a blank search
        // lists the whole category.
        name = getView().getSearchEdt().getText().toString().trim();
        if (!Tools.isEmpty(name)) {
            map.put("name", name);
        }
        ApiRetrofit.getInstance().goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean<ShopListBean>>() {
                    @Override
                    public void call(BaseBean<ShopListBean> data) {
                        UIhelper.stopLoadingDialog();
                        if (data.isSuccess()) {
                            // More pages are assumed while total exceeds current_page. For
                            // example, total 3 with current_page 2 keeps load-more on, while 3 and
                            // 3 turns it off.
                            if (data.getData().getTotal() > data.getData().getCurrent_page()) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            // The null check covers a load-more that succeeds before any page 1
                            // list has been stored.
                            if (page == 1 || items == null) {
                                items = data.getData().getItems();
                            } else {
                                items.addAll(data.getData().getItems());
                            }
                            // The list is always pushed, so an empty page 1 clears the old rows.
                            searchListAdapter.setItems(items);
                            searchListAdapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment made by load-more, so the same page is
                            // requested next time. Page 1 is never lowered.
                            if (page > 1) page--;
                            UIhelper.ToastMessage(data.getMessage());
                        }
                    }
                }, e -> {
                    // Transport errors undo the load-more increment in the same way before being
                    // passed to loginError.
                    if (page > 1) page--;
                    loginError(e);
                });

    }

    /**
     * addCar builds the map. A specPosition of -1 means there is no spec entry to update, so only
     * the dialog is closed. Otherwise the spec's num and car_id are replaced from the server
     * reply, with num parsed from its string form.
     */
    public void addShop(int position, int specPosition, Map<String, Object> map) {
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().addCar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean<ChangeCarBean>>() {
                    @Override
                    public void call(BaseBean<ChangeCarBean> data) {
                        if (data.isSuccess()) {
                            ChangeCarBean changeCarBean = data.getData();
                            if (specPosition == -1) {
                                UIhelper.stopLoadingDialog();
                                return;
                            }

                            items.get(position).getSpecs().get(specPosition).setNum(Integer.parseInt(changeCarBean.getNum()));
                            items.get(position).getSpecs().get(specPosition).setCar_id(changeCarBean.getId() + "");
                            searchListAdapter.notifyDataSetChanged();
                        } else {
                            UIhelper.ToastMessage(data.getMessage());
                        }
                        UIhelper.stopLoadingDialog();
                    }
                }, e -> loginError(e));
    }

    /**
     * Removes one cart line by id. On success the spec is reset to car_id "0" and num 0, and
     * addCar later treats that as not in the cart.
     */
    public void deleteCarList(int position, int specPosition, String id) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id);
        ApiRetrofit.getInstance().deleteCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean data) {
                        UIhelper.stopLoadingDialog();
                        if (data.isSuccess()) {
                            items.get(position).getSpecs().get(specPosition).setCar_id("0");
                            items.get(position).getSpecs().get(specPosition).setNum(0);
                            searchListAdapter.notifyDataSetChanged();
                        } else {
                            UIhelper.ToastMessage(data.getMessage());
                        }
                    }
                }, e -> loginError(e));
    }

    /**
     * Shows no loading dialog. The stored num comes from the server reply rather than the
     * requested value, so the row reflects what the server saved.
     */
    public void editCarList(int position, int specPosition, String id, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        ApiRetrofit.getInstance().editCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean<ChangeCarBean>>() {
                    @Override
                    public void call(BaseBean<ChangeCarBean> data) {
                        if (data.isSuccess()) {
                            ChangeCarBean changeCarBean = data.getData();
                            items.get(position).getSpecs().get(specPosition).setNum(Integer.parseInt(changeCarBean.getNum()));
                            searchListAdapter.notifyDataSetChanged();
                        } else {
                            UIhelper.ToastMessage(data.getMessage());
                        }
                    }
                }, e -> loginError(e));
    }

    /**
     * If a spec's num is above 0 it already has a cart line, so editCarList raises the quantity by
     * one (num 2 becomes a request for 3). Otherwise a new line is added with the goods id and num
     * "1", plus spec_id when one is given. A specPosition of -1 takes the add path without
     * touching items.
     */
    @Override
    public void addCar(int position, int specPosition, String spec_ids, int goodsId) {
        if (specPosition == -1) {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goodsId);
            map.put("num", "1");
            if (!Tools.isEmpty(spec_ids)) {
                map.put("spec_id", spec_ids);
            }
            addShop(position, specPosition, map);
            return;
        }
        if (items.get(position).getSpecs().get(specPosition).getNum() > 0) {
            editCarList(position, specPosition, items.get(position).getSpecs().get(specPosition).getCar_id(), items.get(position).getSpecs().get(specPosition).getNum() + 1);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goodsId);
            map.put("num", "1");
            if (!Tools.isEmpty(spec_ids)) {
                map.put("spec_id", spec_ids);
            }
            addShop(position, specPosition, map);
        }
    }

    public void showP() {
        // The popup is anchored to the first child of the activity's content view.
        View parent = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(mContext, parent);
        // Only the value 2 from the popup does anything, and it opens ClerkActivity. Other values
        // are ignored.
        trueRePopWiondow.setTg_listener(data -> {
            if (data == 2) {
                mContext.startActivity(new Intent(mContext, ClerkActivity.class));
            }
        });
    }

    @Override
    public void showpopwindows() {
        showP();
    }


    /**
     * Lowers a spec's quantity by one. At 0 nothing is sent. At 1 the cart line is deleted,
     * returning the spec to car_id "0". Above 1, editCarList is asked for num minus one, so 4
     * becomes 3.
     */
    @Override
    public void delet(int position, int specPosition) {
        if (items.get(position).getSpecs().get(specPosition).getNum() == 0) {
            return;
        }
        if (items.get(position).getSpecs().get(specPosition).getNum() == 1) {
            deleteCarList(position, specPosition, items.get(position).getSpecs().get(specPosition).getCar_id());
        } else {
            editCarList(position, specPosition, items.get(position).getSpecs().get(specPosition).getCar_id(), items.get(position).getSpecs().get(specPosition).getNum() - 1);
        }
    }
}
