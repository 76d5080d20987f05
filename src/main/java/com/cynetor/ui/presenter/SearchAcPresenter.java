/*
 * Runs a product search screen: a grid of recommended goods, a paged result list, a search box
 * with a clear icon, and a search history kept in shared preferences under the key "search". A new
 * search stores the term in name and calls autoRefresh, whose refresh listener resets paging and
 * calls goodsList. goodsList fills items, the list that the cart callbacks from the result adapter
 * index into. Those callbacks post add, edit or delete requests and copy the returned num and
 * car_id back into the matching spec before redrawing. initData must run first, because it sets
 * user_id and creates the adapters that every response handler uses.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CarNumBean;
import com.cynetor.app.bean.ChangeCarBean;
import com.cynetor.app.bean.GoodDetailBean;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.SearchAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.adapter.HistoryAdapter;
import com.cynetor.view.adapter.SearchAcAdapter;
import com.cynetor.view.adapter.SearchListAdapter;
import com.cynetor.view.windows.TrueRePopWiondow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAcPresenter extends BasePresenter<SearchAcView> implements SearchAcAdapter.ChildAdapter, SearchListAdapter.AddCarInterface {
    /**
     * Adapter for the recommended grid; hotList fills it and taps on it come back through
     * childOnclick.
     */
    SearchAcAdapter searchAcAdapter;
    /**
     * Adapter for search results; its cart buttons call back addCar, delet and showpopwindows.
     */
    SearchListAdapter searchListAdapter;
    /**
     * 1-based page number: reset to 1 on refresh, raised on load more, and lowered again when a
     * later page fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Set from the last successful response and checked before each load more.
     */
    private boolean hasMore = true;
    private String user_id;
    /**
     * Current search term, used by both the refresh and load-more listeners.
     */
    private String name;
    /**
     * Created only in initData, and only when stored history is non-empty at that time.
     */
    HistoryAdapter adapter;
    /**
     * Comma-joined history mirroring the stored value; repeated terms stay here and are dropped
     * only for display.
     */
    String searchstring="";

    public SearchAcPresenter(BaseActivity context) {
        super(context);
    }

    public void initData(String user_id) {
        this.user_id = user_id;
        // Two columns for the recommended goods.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        getView().getHotRv().setLayoutManager(manager);
        searchAcAdapter = new SearchAcAdapter();
        getView().getHotRv().setAdapter(searchAcAdapter);
        searchAcAdapter.setChildAdapter(this);
        searchAcAdapter.setUser_id(user_id);
        //搜索结果列表
        getView().getOnlineRv().setLayoutManager(new LinearLayoutManager(mContext));
        searchListAdapter = new SearchListAdapter();
        getView().getOnlineRv().setAdapter(searchListAdapter);
        getView().getOnlineRv().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        searchListAdapter.setAddCarInterface(this);
        // Every new search goes through this listener, which starts again from page 1 with the
        // current name; the indicator is closed after a 1000 ms delay without waiting for the
        // request.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasMore = true;
            goodsList(name);
            getView().getRefreshFind().finishRefresh(1000);
        });
        // The request is sent only while hasMore is true, and the load-more indicator is closed at
        // once either way.
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                page++;
                goodsList(name);
            }
            getView().getRefreshFind().finishLoadMore();
        });
        //判断搜索框内容
        getView().getSearchEdt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text.
                if (editable.length() > 0) {
                    getView().getcloseIv().setVisibility(View.VISIBLE);
                } else {
                    getView().getcloseIv().setVisibility(View.GONE);
                }
            }
        });
        //清空搜索框
        getView().getcloseIv().setOnClickListener(view -> {
            getView().getSearchEdt().setText("");
        });
        //删除历史
        getView().getDeleteIv().setOnClickListener(view -> {
            // Clears both the stored value and the in-memory copy, so the next search starts a
            // fresh history.
            Tools.setSharedPreferencesValues(MyApp.applicationContext,"search","");
            searchstring = "";
            adapter.setStrings(new String[0]);
            getView().getNoSearchLinearLayout().setVisibility(View.VISIBLE);
            getView().getHistoryLayout().setVisibility(View.GONE);
        });
        //初始化搜索历史
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext,"search"))){
            getView().getNoSearchLinearLayout().setVisibility(View.GONE);
            getView().getHistoryLayout().setVisibility(View.VISIBLE);
            searchstring = Tools.getSharedPreferencesValues(MyApp.applicationContext,"search");
            String [] searchList = searchstring.split(",");
            GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
            getView().getHistoryRv().setLayoutManager(manager1);
            adapter = new HistoryAdapter(delelte(searchList));
            getView().getHistoryRv().setAdapter(adapter);
            // Tapping a history term searches it straight away; it does not go into the search box
            // and is not appended to history again.
            adapter.setHistoryInterface(name -> {
                this.name = name;
                getView().getRefreshFind().autoRefresh();
                getView().getHistoryLayout().setVisibility(View.GONE);
            });
        }
        else {
            getView().getNoSearchLinearLayout().setVisibility(View.VISIBLE);
            getView().getHistoryLayout().setVisibility(View.GONE);
        }
        //初始化购物车数量
        carNum();
        //获取热门推荐
        hotList();
    }

    /**
     * Reads the trimmed box text; when it is empty, shows a toast and stops before history or the
     * request are touched.
     */
    public void search() {
        //商品名称
        name = getView().getSearchEdt().getText().toString().trim();
        if (Tools.isEmpty(name)) {
            Toast.makeText(mContext, "请输入搜索的商品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Appends without checking for repeats, e.g. "tea" then "milk" stores "tea,milk".
        if (Tools.isEmpty(searchstring)){
            searchstring=name;
        }else{
            searchstring=searchstring+","+name;
        }
        Tools.setSharedPreferencesValues(MyApp.applicationContext,"search",searchstring);
        // Triggers the refresh listener, which resets page and hasMore and loads page 1.
        getView().getRefreshFind().autoRefresh();
    }

    /**
     * 对一个String数组去重复
     */
    String[] delelte(String[] s) {
        List<String> arr = new ArrayList();
        arr.add(s[0]);
        for (int i = 1; i < s.length; i++) {
            if (!arr.contains(s[i])) {
                arr.add(s[i]);
            }
        }
        String[] t = (String[]) arr.toArray(new String[arr.size()]);
        return t;
    }

    /**
     * 获取商品列表
     */
    public void goodsList(String name) {
        this.name = name;
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (!Tools.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        map.put("name", name);
        ApiRetrofit.getInstance().goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                // More pages are assumed while total is greater than current_page,
                                // e.g. total 3 and current_page 3 gives false.
                                if (bean.getData().getTotal() > bean.getData().getCurrent_page()) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                // Page 1 replaces the list, as does any page while none has
                                // arrived yet. Later pages append to the list loaded before them.
                                if (page == 1 || items == null) {
                                    items = bean.getData().getItems();
                                } else {
                                    items.addAll(bean.getData().getItems());
                                }
                                // With results, the list and the cart icon and count are shown;
                                // with none, the list is hidden and the empty-result layout is
                                // shown.
                                if (items.size()>0){
                                    getView().getNoShangpLayout().setVisibility(View.GONE);
                                    getView().getnumTv().setVisibility(View.VISIBLE);
                                    getView().getcarIv().setVisibility(View.VISIBLE);
                                    getView().getRefreshFind().setVisibility(View.VISIBLE);
                                    searchListAdapter.setUser_id(user_id);
                                    searchListAdapter.setItems(items);
                                }else{
                                    getView().getRefreshFind().setVisibility(View.GONE);
                                    getView().getNoShangpLayout().setVisibility(View.VISIBLE);
                                    getView().getNoShangpLayout().setVisibility(View.VISIBLE);
                                    getView().getnumTv().setVisibility(View.GONE);
                                    getView().getcarIv().setVisibility(View.GONE);
                                }
                                // Any successful response switches the screen from history and
                                // recommendations to the result layout.
                                getView().getshopLayout().setVisibility(View.VISIBLE);
                                getView().getNoSearchLinearLayout().setVisibility(View.GONE);
                                getView().getHistoryLayout().setVisibility(View.GONE);
                                getView().gethotLayout().setVisibility(View.GONE);
                                getView().getHotRv().setVisibility(View.GONE);
                            } else {
                                // Undoes the page increment from load more, so hasMore and page
                                // stay consistent with what is loaded.
                                if (page > 1) page--;
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }
                        , throwable -> {
                            if (page > 1) page--;
                            loginError(throwable);
                        });
    }

    /**
     * 购物车数量
     */
    public void carNum() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        if (!Tools.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        ApiRetrofit.getInstance().carNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        CarNumBean carNumBean = bean.getData();
                        getView().getnumTv().setVisibility(View.VISIBLE);
                        getView().getnumTv().setText(carNumBean.getCount()+"");
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, throwable -> loginError(throwable));
    }

    /**
     * 获取推荐商品
     */
    public void hotList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().recommend(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                List<GoodDetailBean> rows = bean.getRows();
                                searchAcAdapter.setGoodDetailBeanList(rows);
                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }
                        , throwable -> loginError(throwable));
    }

    /**
     * 加入购物车
     */
    public void addShop(Map<String, Object> map) {
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().addCar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    UIhelper.ToastMessage(bean.getMessage());
                }, throwable -> loginError(throwable));
    }

    @Override
    public void childOnclick(GoodDetailBean goodDetailBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodDetailBean.getId() + "");
        map.put("num", "1");
        if (!Tools.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        if (goodDetailBean.getSpecs().size() > 0) {
            map.put("spec_id", goodDetailBean.getSpecs().get(0).getId());
        }
        addShop(map);
    }

    /**
     * Accumulated results: replaced on page 1 and extended on later pages; the positions passed to
     * the cart callbacks index into this list and its specs.
     */
    private List<ShopListBean.ItemsBean> items;

    /**
     * 加购物车
     *
     * @param goodsposition
     * @param specposition
     * @param specId
     * @param goodsId
     */
    @Override
    public void addCar(int goodsposition, int specposition, String specId, int goodsId) {
        if (specposition == -1) {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goodsId);
            map.put("num", "1");
            if (!Tools.isEmpty(specId)) {
                map.put("spec_id", specId);
            }
            addShop(goodsposition, specposition, map);
        } else {
            //判断此规格商品是否在购物车
            if (items.get(goodsposition).getSpecs().get(specposition).getNum() > 0) {
                editCarList(goodsposition, specposition, items.get(goodsposition).getSpecs().get(specposition).getCar_id(), items.get(goodsposition).getSpecs().get(specposition).getNum() + 1);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("goods_id", goodsId);
                map.put("num", "1");
                if (!Tools.isEmpty(specId)) {
                    map.put("spec_id", specId);
                }
                addShop(goodsposition, specposition, map);
            }
        }
    }

    @Override
    public void showpopwindows() {
        showP();
    }

    /**
     * 加入购物车
     *
     * @param map
     */
    public void addShop(int goodsposition, int specposition, Map<String, Object> map) {
        UIhelper.showLoadingDialog(mContext);
        if (!Tools.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        ApiRetrofit.getInstance().addCar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        ChangeCarBean carBean = bean.getData();
                        if (specposition == -1) {
                            UIhelper.stopLoadingDialog();
                            return;
                        }
                        items.get(goodsposition).getSpecs().get(specposition).setNum(Integer.parseInt(carBean.getNum()));
                        items.get(goodsposition).getSpecs().get(specposition).setCar_id(carBean.getId() + "");
                        searchListAdapter.notifyDataSetChanged();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                    UIhelper.stopLoadingDialog();
                }, throwable -> loginError(throwable));
    }

    /**
     * 删除购物车
     */
    public void deleteCarList(int goodsposition, int specposition, String Id) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", Id);
        if (!Tools.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        ApiRetrofit.getInstance().deleteCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        items.get(goodsposition).getSpecs().get(specposition).setCar_id("0");
                        items.get(goodsposition).getSpecs().get(specposition).setNum(0);
                        searchListAdapter.notifyDataSetChanged();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, throwable -> loginError(throwable));
    }

    /**
     * 减操作
     *
     * @param goodsposition
     * @param specposition
     */
    @Override
    public void delet(int goodsposition, int specposition) {
        if (items.get(goodsposition).getSpecs().get(specposition).getNum() == 0) {
            return;
        }
        //数量为1时删除,否则数量减1
        if (items.get(goodsposition).getSpecs().get(specposition).getNum() == 1) {
            deleteCarList(goodsposition, specposition, items.get(goodsposition).getSpecs().get(specposition).getCar_id());
        } else {
            editCarList(goodsposition, specposition, items.get(goodsposition).getSpecs().get(specposition).getCar_id(), items.get(goodsposition).getSpecs().get(specposition).getNum() - 1);
        }
    }

    /**
     * 修改购物车
     */
    public void editCarList(int goodsposition, int specposition, String Id, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Id);
        map.put("num", num);
        if (!Tools.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        ApiRetrofit.getInstance().editCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        ChangeCarBean changeCarBean = bean.getData();
                        items.get(goodsposition).getSpecs().get(specposition).setNum(Integer.parseInt(changeCarBean.getNum()));
                        searchListAdapter.notifyDataSetChanged();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, throwable -> loginError(throwable));
    }

    /**
     * 弹出提示窗口
     */
    public void showP() {
        // Anchors the window to the first child of the activity's content view; a listener type of
        // 2 opens ClerkActivity and any other type does nothing.
        View contentView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(mContext, contentView);
        trueRePopWiondow.setTg_listener(type -> {
            if (type == 2) {
                mContext.startActivity(new Intent(mContext, ClerkActivity.class));
            }
        });
    }
}
