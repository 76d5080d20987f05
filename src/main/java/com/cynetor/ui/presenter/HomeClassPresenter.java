/*
 * Drives a two-level category browser with a paged product list and per-spec cart buttons.
 * initData wires the refresh, search and category listeners, builds the three adapters, then calls
 * getCate, whose response picks a category and calls goodsList for its first subcategory.
 * goodsList pages through products, merging pages into items and the parallel ListShow flags, and
 * drops responses that a newer first-page request has superseded. Cart taps from ClassThreeAdapter
 * arrive through addCar and delet, which choose between addShop, editCarList and deleteCarList.
 * When a spec row is involved, a successful call updates that spec in items, redraws the list and
 * posts a cart refresh event.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ChangeCarBean;
import com.cynetor.app.bean.ClassBean;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ClassFgView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.activity.home.SearchActivity;
import com.cynetor.view.adapter.ClassThreeAdapter;
import com.cynetor.view.adapter.HomeClassOneAdapter;
import com.cynetor.view.adapter.HomeClassTwoAdapter;
import com.cynetor.view.windows.TrueRePopWiondow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the AddCarInterface of its own ClassThreeAdapter, so cart taps in the product list
 * come back into this presenter with the tapped item and spec positions.
 */
public class HomeClassPresenter extends BasePresenter<ClassFgView> implements ClassThreeAdapter.AddCarInterface {

    /**
     * Set after each successful goodsList response; load-more only requests another page while
     * this is true.
     */
    private boolean hasMore = true;
    /**
     * Page number sent with the next goodsList request; category changes and pull-to-refresh reset
     * it to 1.
     */
    private int page = 1;
    HomeClassOneAdapter oneAdapter;
    HomeClassTwoAdapter twoAdapter;
    ClassThreeAdapter threeAdapter;
    /**
     * Every product loaded so far for the current category. A first-page response replaces it and
     * later pages append to it, so cart callbacks can index into it with adapter positions.
     */
    private List<ShopListBean.ItemsBean> items;
    /**
     * One false flag per entry in items, kept index-aligned with it by goodsList; it is static, so
     * every instance of this presenter shares the same list.
     */
    public static List<Boolean> ListShow = new ArrayList<>();
    private List<ClassBean> classBeanList;
    /**
     * Id of the subcategory whose products are shown; pull-to-refresh and load-more reuse it, and
     * while it is empty, refresh falls back to reloading the categories.
     */
    private String cate_id;
    /**
     * Counts first-page requests so goodsList can recognise and ignore responses that belong to a
     * category or refresh the user has already left.
     */
    private int listGeneration = 0;

    public HomeClassPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Selects the top-level category whose id, as text, equals fa, shows its subcategories and
     * loads the first one from page 1. It needs classBeanList already filled by getCate. It stops
     * at the first match even when that category has no subcategories, and does nothing when no id
     * matches.
     */
    public void Refresh(String fa) {
        // Clears any stored preselection so a later getCate response does not override this
        // choice.
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "class_id", "");
        for (int i = 0; i < classBeanList.size(); i++) {
            if((""+classBeanList.get(i).getId()).equals(fa)){
                if (classBeanList.get(i).getSubs().size() > 0) {
                    oneAdapter.setChickItem(i);
                    twoAdapter.setSubs(classBeanList.get(i).getSubs());
                    if (classBeanList.get(i).getSubs().size() > 0) {
                        page = 1;
                        goodsList("" + classBeanList.get(i).getSubs().get(0).getId());
                    }
                }
                return;
            }
        }
    }


    public void initData() {

        //下拉刷新监听
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            // A pull always restarts at page 1; with no subcategory chosen yet, the whole category
            // tree is fetched again instead.
            page = 1;
            if (!Tools.isEmpty(cate_id)) {
                goodsList(cate_id);
            } else {
                getCate();
            }
            // The refresh indicator is closed after a fixed delay of 1000, independent of when the
            // response arrives.
            getView().getRefreshFind().finishRefresh(1000);
        });
        //上拉加载监听
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request and is rolled back if the request fails.
            // finishLoadMore runs at once instead of waiting for the response.
            if (hasMore && !Tools.isEmpty(cate_id)) {
                page++;
                goodsList(cate_id);
            }
            getView().getRefreshFind().finishLoadMore();
        });
        //搜索
        getView().getSearchEdt().setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, SearchActivity.class));
        });
        // 点击清除
        getView().getCloseIv().setOnClickListener(view -> {
            getView().getSearchEdt().setText("");
        });
        // 一级分类
        getView().getOneClassRv().setLayoutManager(new LinearLayoutManager(mContext));
        // Adapters are created here, so initData must run before getCate, Refresh or any cart
        // callback, all of which use them.
        oneAdapter = new HomeClassOneAdapter();
        getView().getOneClassRv().setAdapter(oneAdapter);
        //一级分类的监听
        oneAdapter.setAdapterListener(position -> {
            oneAdapter.setChickItem(position);
            // Highlights the first subcategory to match the one loaded from page 1 just below; a
            // category without subcategories leaves the old product list on screen.
            twoAdapter.setChickItem(0);
            twoAdapter.setSubs(classBeanList.get(position).getSubs());
            if (classBeanList.get(position).getSubs().size() > 0) {
                page = 1;
                cate_id = "" + classBeanList.get(position).getSubs().get(0).getId();
                goodsList("" + classBeanList.get(position).getSubs().get(0).getId());
            }
        });

        // 二级分类
        getView().getTwoClassRv().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        twoAdapter = new HomeClassTwoAdapter();
        getView().getTwoClassRv().setAdapter(twoAdapter);
        // 二级分类的监听
        twoAdapter.setHomeClassTwoListener((position, bean) -> {
            twoAdapter.setChickItem(position);
            page = 1;
            cate_id = "" + bean.getId();
            // goodsList resets the list because page is 1 here, which also raises listGeneration
            // and drops any reply still pending for the previous subcategory.
            goodsList("" + bean.getId());
        });

        // 列表
        getView().getThreeClassRv().setLayoutManager(new LinearLayoutManager(mContext));
        threeAdapter = new ClassThreeAdapter();
        getView().getThreeClassRv().setAdapter(threeAdapter);
        // 添加购物车
        threeAdapter.setAddCarInterface(this);
        //获取分类List
        getCate();
    }

    /**
     * Loads the category tree. A stored "class_id" preference, when present, picks the starting
     * category; otherwise the first category's first subcategory is loaded. An empty tree clears
     * oneAdapter and loads no products.
     */
    public void getCate() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> stringObjectMap = new HashMap<>();
        ApiRetrofit.getInstance().getCate(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(beanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (beanBaseBean.isSuccess()) {
                        classBeanList = beanBaseBean.getRows();
                        oneAdapter.setSubs(classBeanList);
                        if (classBeanList.size() > 0) {
                            // Shows the first category's subcategories by default; a matching
                            // stored id below replaces them.
                            twoAdapter.setSubs(classBeanList.get(0).getSubs());
                            if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "class_id"))) {
                                String fa=Tools.getSharedPreferencesValues(MyApp.applicationContext, "class_id");
                                // The stored id is cleared as soon as it is read, so the
                                // preselection applies to one load only.
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "class_id", "");
                                for (int i = 0; i < classBeanList.size(); i++) {
                                    if((""+classBeanList.get(i).getId()).equals(fa)){
                                        if (classBeanList.get(i).getSubs().size() > 0) {
                                            oneAdapter.setChickItem(i);
                                            twoAdapter.setSubs(classBeanList.get(i).getSubs());
                                            if (classBeanList.get(i).getSubs().size() > 0) {
                                                page = 1;
                                                goodsList("" + classBeanList.get(i).getSubs().get(0).getId());
                                            }
                                        }
                                        // A match ends the search, so the fallback below runs only
                                        // when no category id equals the stored one.
                                        return;
                                    }
                                }
                                if (classBeanList.get(0).getSubs().size() > 0) {
                                    page = 1;
                                    goodsList("" + classBeanList.get(0).getSubs().get(0).getId());
                                }
                            }else{
                                if (classBeanList.get(0).getSubs().size() > 0) {
                                    page = 1;
                                    goodsList("" + classBeanList.get(0).getSubs().get(0).getId());
                                }
                            }
                        }
                    } else {
                        UIhelper.ToastMessage(beanBaseBean.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                });
    }

    //获取商品
    public void goodsList(String tid) {
        cate_id = tid;
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("cate_id", tid);
        stringObjectMap.put("page", page);
        // Snapshot of the requested page, because page may change while the request is in flight.
        final int reqPage = page;
        if (reqPage == 1) {
            listGeneration++;
        }
        final int gen = listGeneration;
        ApiRetrofit.getInstance().goodsList(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(beanBaseBean -> {
                    // The dialog is dismissed before the staleness check, so a dropped reply still
                    // closes it.
                    UIhelper.stopLoadingDialog();
                    if (gen != listGeneration) {
                        return;
                    }
                    if (beanBaseBean.isSuccess()) {
                        // Example: total 3 and current_page 2 leaves hasMore true; total 2 and
                        // current_page 2 sets it false and stops load-more.
                        if (beanBaseBean.getData().getTotal() > beanBaseBean.getData().getCurrent_page()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        if (reqPage == 1) {
                            // Page 1 rebuilds ListShow from scratch so its size matches the new
                            // items list.
                            ListShow.clear();
                            items = beanBaseBean.getData().getItems();
                            for (int i = 0; i < items.size(); i++) {
                                ListShow.add(false);
                            }
                        } else {
                            for (int i = 0; i < beanBaseBean.getData().getItems().size(); i++) {
                                ListShow.add(false);
                            }
                            // Flags are appended before the items, keeping both lists the same
                            // length and in the same order.
                            items.addAll(beanBaseBean.getData().getItems());
                        }
                        threeAdapter.setItems(items);
                        threeAdapter.notifyDataSetChanged();
                    } else {
                        // Rolls back only while page still equals the failed page. Example:
                        // load-more raised page to 3 and the request failed, so page returns to 2
                        // and the next pull asks for 3 again; if a category switch had already
                        // reset page to 1, it is left alone.
                        if (reqPage > 1 && page == reqPage) {
                            page--;
                        }
                        UIhelper.ToastMessage(beanBaseBean.getMessage());
                    }
                }, throwable -> {
                    // The generation is checked here because this path skips the check at the top
                    // of the success handler.
                    if (gen == listGeneration && reqPage > 1 && page == reqPage) {
                        page--;
                    }
                    loginError(throwable);
                });
    }

    //删除商品
    public void deleteCarList(int position, int speclPosition, String ids) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("ids", ids);
        ApiRetrofit.getInstance().deleteCarList(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(beanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (beanBaseBean.isSuccess()) {
                        items.get(position).getSpecs().get(speclPosition).setCar_id("0");
                        items.get(position).getSpecs().get(speclPosition).setNum(0);
                        threeAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post("CarRefresh");
                    } else {
                        UIhelper.ToastMessage(beanBaseBean.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                });
    }

    @Override
    public void delet(int position, int speclPosition) {
        if (items.get(position).getSpecs().get(speclPosition).getNum() == 0) {

        } else if (items.get(position).getSpecs().get(speclPosition).getNum() == 1) {
            deleteCarList(position, speclPosition, items.get(position).getSpecs().get(speclPosition).getCar_id());
        } else {
            editCarList(position, speclPosition, items.get(position).getSpecs().get(speclPosition).getCar_id(), items.get(position).getSpecs().get(speclPosition).getNum() - 1);
        }
    }

    //修改数量
    public void editCarList(int position, int speclPosition, String id, int num) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        stringObjectMap.put("num", num);
        ApiRetrofit.getInstance().editCarList(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(beanBaseBean -> {
                    if (beanBaseBean.isSuccess()) {
                        ChangeCarBean bean = beanBaseBean.getData();
                        items.get(position).getSpecs().get(speclPosition).setNum(Integer.parseInt(bean.getNum()));
                        threeAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post("CarRefresh");
                    } else {
                        UIhelper.ToastMessage(beanBaseBean.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                });
    }

    //添加商品
    public void addShop(int position, int speclPosition, Map<String, Object> stringObjectMap) {
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().addCar(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(beanBaseBean -> {
                    if (beanBaseBean.isSuccess()) {
                        ChangeCarBean bean = beanBaseBean.getData();
                        if (speclPosition == -1) {
                            UIhelper.stopLoadingDialog();
                            return;
                        } else {
                            items.get(position).getSpecs().get(speclPosition).setNum(Integer.parseInt(bean.getNum()));
                            items.get(position).getSpecs().get(speclPosition).setCar_id(bean.getId() + "");
                            threeAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post("CarRefresh");
                        }
                    } else {
                        UIhelper.ToastMessage(beanBaseBean.getMessage());
                    }
                    // Reached on success with a spec row and on a server-side failure, so the
                    // dialog is closed in both cases.
                    UIhelper.stopLoadingDialog();
                }, throwable -> {
                    loginError(throwable);
                });
    }

    @Override
    public void addCar(int position, int speclPosition, String specl_id, int id) {
        if (speclPosition == -1) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("goods_id", id);
            stringObjectMap.put("num", "1");
            if (!Tools.isEmpty(specl_id)) {
                stringObjectMap.put("spec_id", specl_id);
            }
            addShop(position, speclPosition, stringObjectMap);
        } else {
            if (items.get(position).getSpecs().get(speclPosition).getNum() > 0) {
                editCarList(position, speclPosition, items.get(position).getSpecs().get(speclPosition).getCar_id(), items.get(position).getSpecs().get(speclPosition).getNum() + 1);
            } else {
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("goods_id", id);
                stringObjectMap.put("num", "1");
                if (!Tools.isEmpty(specl_id)) {
                    stringObjectMap.put("spec_id", specl_id);
                }
                addShop(position, speclPosition, stringObjectMap);
            }
        }


    }

    @Override
    public void showpopwindows() {
        showP();
    }

    /**
     * Anchors the popup to the first child of the activity's content view. Only status 2 from the
     * popup's listener opens ClerkActivity; every other status is ignored.
     */
    public void showP() {
        ViewGroup parent = (ViewGroup) mContext.findViewById(android.R.id.content);
        View v = parent.getChildAt(0);
        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(mContext, v);
        trueRePopWiondow.setTg_listener(status -> {
            if (status == 2) {
                mContext.startActivity(new Intent(mContext, ClerkActivity.class));
            }
        });
    }
}
