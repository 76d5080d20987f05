/*
 * Category browser with cart editing done on behalf of a client whose id is sent as user_id on
 * every request. getCate loads the top-level categories and opens the first sub-category of the
 * first one. goodsList loads paged goods for a sub-category into items and the product adapter.
 * The adapter calls back into addCar and delet with item and spec positions. Those methods choose
 * between adding, editing or deleting a cart line, and the response is written back into items
 * before the adapter is notified. page, hasMore, cate_id and items are shared between the refresh
 * listeners, the category clicks and the cart callbacks. HomeClassPresenter.ListShow is a static
 * list kept the same length as items.
 */
package com.cynetor.ui.presenter.salesman;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ChangeCarBean;
import com.cynetor.app.bean.ClassBean;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.presenter.HomeClassPresenter;
import com.cynetor.ui.ui.salesman.ClassAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.activity.home.SearchActivity;
import com.cynetor.view.adapter.ClassThreeAdapter;
import com.cynetor.view.adapter.HomeClassOneAdapter;
import com.cynetor.view.adapter.HomeClassTwoAdapter;
import com.cynetor.view.windows.TrueRePopWiondow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassAcPresenter extends BasePresenter<ClassAcView> implements ClassThreeAdapter.AddCarInterface {

    HomeClassOneAdapter oneAdapter;
    HomeClassTwoAdapter twoAdapter;
    ClassThreeAdapter threeAdapter;

    /**
     * Top-level categories from getCate; the first-level click handler indexes into it by
     * position, so it must be loaded before that list is clicked.
     */
    private List<ClassBean> classBeanList;
    /**
     * Goods shown in the product list; null until the first successful goodsList response.
     */
    private List<ShopListBean.ItemsBean> items;
    private boolean hasMore = true;
    private int page = 1;
    /**
     * cate_id is the last sub-category requested, reused by refresh and load-more; clientId is the
     * id passed to initData.
     */
    private String cate_id, clientId;

    public ClassAcPresenter(BaseActivity context) {
        super(context);
    }

    public void initData(String id) {
        clientId = id;
        // A refresh reloads page 1 of the current sub-category, or reloads the whole category tree
        // when no sub-category has been requested yet.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            if (!Tools.isEmpty(cate_id)) {
                goodsList(cate_id);
            } else {
                getCate();
            }
            ((ClassAcView) getView()).getRefreshFind().finishRefresh(1000);
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            // Load-more continues in cate_id, the category of the last goodsList call, not
            // necessarily the one currently highlighted.
            if (hasMore) {
                page++;
                goodsList(cate_id);
            }
            ((ClassAcView) getView()).getRefreshFind().finishLoadMore();
        });
        getView().getSearchEdt().setOnClickListener(view -> {
            // Search opens with the same clientId, so searches also run for this client.
            mContext.startActivity(new Intent(mContext, SearchActivity.class).putExtra("clientId", clientId));
        });
        getView().getCloseIv().setOnClickListener(view -> {
            ((ClassAcView) getView()).getSearchEdt().setText("");
        });
        getView().getOneClassRv().setLayoutManager(new LinearLayoutManager(mContext));
        oneAdapter = new HomeClassOneAdapter();
        getView().getOneClassRv().setAdapter(oneAdapter);
        // Selecting a top category shows its subs and loads the first one; a category with no subs
        // leaves the previous product list in place.
        oneAdapter.setAdapterListener(position -> {
            oneAdapter.setChickItem(position);
            twoAdapter.setSubs(classBeanList.get(position).getSubs());
            if (classBeanList.get(position).getSubs().size() > 0) {
                page = 1;
                goodsList(classBeanList.get(position).getSubs().get(0).getId() + "");
            }
        });

        getView().getTwoClassRv().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        twoAdapter = new HomeClassTwoAdapter();
        getView().getTwoClassRv().setAdapter(twoAdapter);
        // A sub-category tap always restarts at page 1 of that category.
        twoAdapter.setHomeClassTwoListener((position, data) -> {
            twoAdapter.setChickItem(position);
            page = 1;
            goodsList(data.getId()+"");
        });

        getView().getThreeClassRv().setLayoutManager(new LinearLayoutManager(mContext));
        threeAdapter = new ClassThreeAdapter();
        getView().getThreeClassRv().setAdapter(threeAdapter);

        // The presenter receives the adapter's add, remove and popup callbacks itself.
        threeAdapter.setAddCarInterface(this);
        // Runs the first load right away; every product request follows from this call.
        getCate();
    }

    public void getCate() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> maps = new HashMap<>();
        ApiRetrofit.getInstance().getCate(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseBean -> {
                            UIhelper.stopLoadingDialog();
                            if (listBaseBean.isSuccess()) {
                                classBeanList = listBaseBean.getRows();
                                oneAdapter.setSubs(classBeanList);
                                // An empty category list shows nothing further and makes no goods
                                // request.
                                if (classBeanList.size() > 0) {
                                    twoAdapter.setSubs(classBeanList.get(0).getSubs());
                                    if (classBeanList.get(0).getSubs().size() > 0) {
                                        page = 1;
                                        goodsList(classBeanList.get(0).getSubs().get(0).getId() + "");
                                    }
                                }
                            } else {
                                UIhelper.ToastMessage(listBaseBean.getMessage());
                            }
                        },
                        throwable -> {
                            loginError(throwable);
                        });
    }

    public void goodsList(String cate_id) {
        // cate_id is set before the request, so a later refresh targets this category even if this
        // request fails.
        this.cate_id = cate_id;
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", cate_id);
        map.put("user_id", clientId);
        map.put("page", page);

        ApiRetrofit.getInstance().goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (listBaseBean.isSuccess()) {

                        if (listBaseBean.getData().getTotal() > listBaseBean.getData().getCurrent_page()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // Page 1 replaces items with the server list and later pages append;
                        // addCar, delet and the cart callbacks index into this same list by
                        // position.
                        // ClassThreeAdapter 按位置读 ListShow (规格是否展开)
                        if (page == 1 || items == null) {
                            // The static ListShow is emptied together with the list replacement so
                            // positions restart from 0 for both.
                            HomeClassPresenter.ListShow.clear();
                            items = listBaseBean.getData().getItems();
                        } else {
                            items.addAll(listBaseBean.getData().getItems());
                        }
                        // One false entry is appended per newly received item: after a first page
                        // of 10 and a second of 5, items and ListShow both hold 15 entries.
                        for (int i = 0; i < listBaseBean.getData().getItems().size(); i++) {
                            HomeClassPresenter.ListShow.add(false);
                        }
                        // The client id is given to the adapter on every load, before the items.
                        threeAdapter.setUser_id(clientId);
                        threeAdapter.setItems(items);
                        threeAdapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) page--;
                        UIhelper.ToastMessage(listBaseBean.getMessage());
                    }
                }, throwable -> {
                    if (page > 1) page--;
                    loginError(throwable);
                });
    }

    /**
     * aintp is the item position in items and jintp the spec position inside that item, or -1 for
     * the single-goods case.
     */
    @Override
    public void addCar(int aintp, int jintp, String spec_id, int goods_id) {
        // With jintp -1 there is no spec entry to update, so a request to add one unit is sent and
        // its result is not written back.
        if (jintp == -1) {//单个商品特殊处理
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goods_id);//商品编号
            map.put("num", "1");//购物车商品数量
            if (!Tools.isEmpty(spec_id)) {
                map.put("spec_id", spec_id);
            }
            addShop(aintp, jintp, map);
            return;
        }

        // A spec that is already in the cart is raised by one through its car_id, so a num of 2
        // becomes an edit to 3; a num of 0 creates a new cart line instead.
        if (items.get(aintp).getSpecs().get(jintp).getNum() > 0) {
            editCarList(aintp, jintp,
                    items.get(aintp).getSpecs().get(jintp).getCar_id(),
                    items.get(aintp).getSpecs().get(jintp).getNum() + 1);
        } else {
            //addShop
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goods_id);//商品编号
            map.put("num", "1");//购物车商品数量
            // spec_id is sent only when present, so goods without a spec are added by goods_id
            // alone.
            if (!Tools.isEmpty(spec_id)) {
                map.put("spec_id", spec_id);
            }
            addShop(aintp, jintp, map);
        }
    }

    /**
     * Sends addCar for clientId; on success it stores the server's num and cart id in the spec so
     * later taps take the edit or delete path.
     */
    public void addShop(int aintp, int jintp, Map<String, Object> map) {
        UIhelper.showLoadingDialog(mContext);
        map.put("user_id", clientId);
        ApiRetrofit.getInstance().addCar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseBean -> {


                            if (listBaseBean.isSuccess()) {
                                ChangeCarBean newBean = listBaseBean.getData();
                                // The single-goods case has no spec to update; only the dialog is
                                // closed.
                                if (jintp == -1) {
                                    UIhelper.stopLoadingDialog();
                                    return;
                                }
                                // The quantity comes from the server response, parsed from a
                                // String, not from a local increment.
                                items.get(aintp).getSpecs().get(jintp).setNum(Integer.parseInt(newBean.getNum()));
                                items.get(aintp).getSpecs().get(jintp).setCar_id(newBean.getId() + "");
                                threeAdapter.notifyDataSetChanged();
                            } else {
                                UIhelper.ToastMessage(listBaseBean.getMessage());
                            }
                            // Closes the dialog after either a success or a server error.
                            UIhelper.stopLoadingDialog();
                        },
                        throwable -> {
                            loginError(throwable);
                        });

    }


    /**
     * Changes a cart line's quantity; unlike add and delete, it shows no loading dialog.
     */
    public void editCarList(int aintp, int jintp, String id, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        map.put("user_id", clientId);
        ApiRetrofit.getInstance().editCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseBean -> {
                            if (listBaseBean.isSuccess()) {
                                ChangeCarBean newBean = listBaseBean.getData();
                                // Only num is updated; car_id remains as before because the cart
                                // line is the same.
                                items.get(aintp).getSpecs().get(jintp).setNum(Integer.parseInt(newBean.getNum()));
                                threeAdapter.notifyDataSetChanged();
                            } else {
                                UIhelper.ToastMessage(listBaseBean.getMessage());

                            }
                        },
                        throwable -> {
                            loginError(throwable);
                        });
    }

    @Override
    public void delet(int aintp, int jintp) {
        // A spec that is not in the cart (num 0) cannot be decreased, so nothing is sent.
        if(items.get(aintp).getSpecs().get(jintp).getNum()==0)return;
                // At num 1, a decrease removes the cart line; above that, it sends num - 1, so 3
                // becomes 2.
                if (items.get(aintp).getSpecs().get(jintp).getNum() == 1) {
                    deleteCarList(aintp, jintp,
                            items.get(aintp).getSpecs().get(jintp).getCar_id());
                } else {
                    editCarList(aintp, jintp,
                            items.get(aintp).getSpecs().get(jintp).getCar_id(),
                            items.get(aintp).getSpecs().get(jintp).getNum() - 1);
                }
    }

    public void deleteCarList(int aintp, int jintp, String id) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        // The delete API takes an "ids" field; here it always carries a single cart id.
        map.put("ids", id);
        map.put("user_id", clientId);
        ApiRetrofit.getInstance().deleteCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseBean -> {
                            UIhelper.stopLoadingDialog();
                            if (listBaseBean.isSuccess()) {
                                // car_id "0" and num 0 return the spec to the not-in-cart state,
                                // so the next addCar goes through addShop again.
                                items.get(aintp).getSpecs().get(jintp).setCar_id("0");
                                items.get(aintp).getSpecs().get(jintp).setNum(0);
                                threeAdapter.notifyDataSetChanged();
                            } else {
                                UIhelper.ToastMessage(listBaseBean.getMessage());
                            }
                        },
                        throwable -> {
                            loginError(throwable);
                        });
    }


    @Override
    public void showpopwindows() {
       showP();
    }
    public void showP() {
        // The first child of the activity's content view is given to the popup as its anchor view.
        View contextView = ((ViewGroup) (mContext.findViewById(android.R.id.content))).getChildAt(0);
        TrueRePopWiondow popWiondow = new TrueRePopWiondow(mContext,contextView);

        // Only the value 2 from the popup opens ClerkActivity; any other value is ignored.
        popWiondow.setTg_listener(cc->{
            if(cc==2){
                mContext.startActivity(new Intent(mContext, ClerkActivity.class));

            }

        });
    }
}
