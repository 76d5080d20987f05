/*
 * Drives the home screen: it wires the refresh layout, search box and three RecyclerViews
 * (category grid, horizontal seckill strip, home list) to adapters, then fills them from Retrofit
 * requests that run on the RxJava io scheduler and deliver on the main thread. initData must run
 * before any response arrives, because every success callback writes into adapters created there.
 * getPhone feeds phoneBeam, searchBeans and the "phone" preference. When no phone is known,
 * callers send a message to handler, which shows TrueRePopWiondow through showP. Cart taps in the
 * home list come back through AddCarInterface and end in addShop.
 */
package com.cynetor.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.BanneBean;
import com.cynetor.app.bean.ClassBean;
import com.cynetor.app.bean.HomeBean;
import com.cynetor.app.bean.PhoneBeam;
import com.cynetor.app.bean.SearchBean;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.app.model.main.BannerBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.HomeFgView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.activity.home.MessageActivity;
import com.cynetor.view.activity.home.MsActivity;
import com.cynetor.view.activity.home.SearchActivity;
import com.cynetor.view.adapter.HomeClassAdapter;
import com.cynetor.view.adapter.HomeFgListAdapter;
import com.cynetor.view.adapter.HomeMsAdapter;
import com.cynetor.view.windows.CallPopupWindows;
import com.cynetor.view.windows.TrueRePopWiondow;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home list adapter calls back into addCar and showPopwindows through the interface
 * implemented here.
 */
public class HomeFgPresenter extends BasePresenter<HomeFgView> implements HomeFgListAdapter.AddCarInterface {
    /**
     * Starts empty and is replaced wholesale by search results; showPOp uses only the first
     * element and treats an empty list as "no phone yet".
     */
    private List<SearchBean> searchBeans = new ArrayList<>();
    HomeClassAdapter classAdapter;
    HomeFgListAdapter listAdapter;
    HomeMsAdapter homeMsAdapter;
    private List<HomeBean> homeBeanList;

    /**
     * Every message, whatever its content, ends in showP; posting to the refresh layout runs it on
     * that view's UI queue. Messages come from callPhone, showPOp and the empty-phone branch of
     * getPhone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getView().getRefreshFind().post(new Runnable() {
                @Override
                public void run() {
                    showP();
                }
            });
        }
    };
    /**
     * Sent as the page parameter by goodsList, where 1 replaces the seckill items and any other
     * value appends to them.
     */
    private int page = 1;

    public HomeFgPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {
        // Pull-to-refresh reloads categories, home list and seckill goods but not the banner or
        // phone; finishRefresh(1000) ends the animation after a delay, whether or not the requests
        // have answered.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            getCate();
            getHome();
            goodsList();
            getView().getRefreshFind().finishRefresh(1000);
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            getView().getRefreshFind().finishLoadMore();
        });

        getView().getSearchEdt().setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, SearchActivity.class));
        });
        // Five columns, so categories fill rows of five cells.
        getView().getHomeClassRv().setLayoutManager(new GridLayoutManager(mContext, 5));
        classAdapter = new HomeClassAdapter();
        getView().getHomeClassRv().setAdapter(classAdapter);

        getView().getMsRv().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        homeMsAdapter = new HomeMsAdapter();
        getView().getMsRv().setAdapter(homeMsAdapter);

        listAdapter = new HomeFgListAdapter();
        getView().getHomeRv().setLayoutManager(new LinearLayoutManager(mContext));
        getView().getHomeRv().setAdapter(listAdapter);
        // Registers this presenter so add-to-cart taps reach addCar and addShop.
        listAdapter.setAddCarInterface(this);
        // getHome is only called from getPhone's success branch here, so the home list first
        // appears after the phone request succeeds.
        getPhone();
        getBanner();
        getCate();
        goodsList();
    }

    /**
     * Null until getPhone succeeds with a non-empty phone, and reset to null when the server
     * returns an empty one.
     */
    PhoneBeam phoneBeam;

    /**
     * Without a known phone this falls back to the popup; otherwise ACTION_DIAL opens the dialer
     * with the number filled in, leaving the user to place the call.
     */
    public void callPhone() {
        if (phoneBeam == null) {
            handler.obtainMessage().sendToTarget();
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneBeam.getPhone()));
            mContext.startActivity(intent);
        }
    }

    /**
     * Needs at least one search result; the popup is built from the first one, and its phone
     * button goes through callPhone, which can itself fall back to the popup if phoneBeam is null.
     */
    public void showPOp(View v, Activity mContext) {
        if (searchBeans.size() == 0) {
            handler.obtainMessage().sendToTarget();
            return;
        }
        CallPopupWindows callPopupWindows = new CallPopupWindows(v, mContext, searchBeans.get(0));
        callPopupWindows.setShowPhoto(new CallPopupWindows.ShowPhoto() {
            @Override
            public void phone() {
                callPhone();
            }
        });
    }

    TrueRePopWiondow trueRePopWiondow;

    public void showP() {
        // Prevents a second popup stacking on one already showing.
        if (trueRePopWiondow != null && trueRePopWiondow.isShowing()) {
            return;
        }

        // Anchors the popup to the first child of the activity's content root.
        ViewGroup vc = mContext.findViewById(android.R.id.content);
        trueRePopWiondow = new TrueRePopWiondow(mContext, vc.getChildAt(0));
        trueRePopWiondow.setTg_listener(new TrueRePopWiondow.TuiGuiDialogListener() {
            @Override
            public void tuiguiType(int tuigui) {
                // Only type 2 opens ClerkActivity; any other value does nothing here.
                if (tuigui == 2) {
                    mContext.startActivity(new Intent(mContext, ClerkActivity.class));
                }
            }
        });
    }

    public void startMs() {
        // Reads the same "phone" preference that getPhone writes, so an empty or cleared value
        // leads to the popup instead of MsActivity.
        String name = Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone");
        if (Tools.isEmpty(name)) {
            showP();
        } else {
            mContext.startActivity(new Intent(mContext, MsActivity.class));
        }
    }


    /**
     * On success with a phone it starts the search and stores the number; with an empty phone it
     * clears phoneBeam, searchBeans and the preference and shows the popup. Both success branches
     * then load the home list; a failed response only shows the server message, and errors go to
     * loginError.
     */
    public void getPhone() {
        Map<String, Object> regmap = new HashMap<>();
        ApiRetrofit.getInstance().getPhone(regmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                phoneBeam = bean.getData();
                                if (!Tools.isEmpty(phoneBeam.getPhone())) {
                                    //这里执行查询某一个手机的
                                    search(phoneBeam.getPhone());
                                    // Concatenating with an empty string stores the phone as text.
                                    Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone", "" + phoneBeam.getPhone());
                                } else {
                                    phoneBeam = null;
                                    searchBeans.clear();
                                    Tools.setSharedPreferencesValues(MyApp.applicationContext, "phone", "");
                                    handler.obtainMessage().sendToTarget();
                                }
                                getHome();
                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }, e -> loginError(e));
    }

    /**
     * Queries with cate "2" and the given phone; on success searchBeans points at the returned
     * list, on failure the previous results stay in place.
     */
    public void search(String phone) {
        Map<String, Object> regmap = new HashMap<>();
        regmap.put("cate", "2");
        regmap.put("phone", phone);
        ApiRetrofit.getInstance().search(regmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                searchBeans = bean.getRows();
                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }, e -> loginError(e));
    }

    public void startMessage() {
        mContext.startActivity(new Intent(mContext, MessageActivity.class));
    }

    List<BanneBean> bannerBeans;
    private List<BannerBean> bannerList;

    /**
     * Requests banners for cid 1 and copies url, img, title and type_text of each BanneBean into a
     * BannerBean, so three rows give three banner pages.
     */
    public void getBanner() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> regmap = new HashMap<>();
        regmap.put("cid", 1);
        ApiRetrofit.getInstance().getBanner(regmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                bannerBeans = bean.getRows();
                                bannerList = new ArrayList<>();
                                for (int i = 0; i < bannerBeans.size(); i++) {
                                    BannerBean bn = new BannerBean();
                                    bn.setUrl(bannerBeans.get(i).getUrl());
                                    bn.setImg(bannerBeans.get(i).getImg());
                                    bn.setTitle(bannerBeans.get(i).getTitle());
                                    bn.setType_text(bannerBeans.get(i).getType_text());
                                    bannerList.add(bn);
                                }
                                // The page layout and image loader are set again on every
                                // successful response; each page loads getXBannerUrl into
                                // banner_iv with Glide.
                                getView().getXbanner().setBannerData(R.layout.loadbanner, bannerList);
                                getView().getXbanner().loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
                                    ImageView imageView = view.findViewById(R.id.banner_iv);
                                    BannerBean bannerBean = (BannerBean) model;
                                    Glide.with(mContext).load(bannerBean.getXBannerUrl()).into(imageView);
                                });

                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }, e -> loginError(e));
    }

    private List<ClassBean> classBeanList;

    public void getHome() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> regmap = new HashMap<>();
        regmap.put("cid", 1);
        ApiRetrofit.getInstance().getHome(regmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                // Each response replaces the whole home list rather than
                                // appending.
                                homeBeanList = bean.getRows();
                                listAdapter.setHomeBeanList(homeBeanList);
                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }, e -> loginError(e));
    }

    /**
     * Requests categories for cid 1 and passes them to the grid adapter.
     */
    public void getCate() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> regmap = new HashMap<>();
        regmap.put("cid", 1);
        ApiRetrofit.getInstance().getCate(regmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                classBeanList = bean.getRows();
                                // Two local entries with only a name set are added to the end of
                                // the returned list, so eight server categories become ten cells,
                                // two full rows of five.
                                ClassBean classBean = new ClassBean();
                                classBean.setName("秒杀专区");
                                classBeanList.add(classBean);

                                classBean = new ClassBean();
                                classBean.setName("常用菜单");
                                classBeanList.add(classBean);

                                classAdapter.setClassBeanList(classBeanList);
                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }, e -> loginError(e));
    }

    public void startSearchAc() {
        mContext.startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    public void addCar(HomeBean.ItemsBean mClass, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", "" + mClass.getId());
        map.put("num", "1");
        if (mClass.getSpecs().size() > 0) {
            map.put("spec_id", mClass.getSpecs().get(0).getId());
        }
        addShop(map);
    }

    @Override
    public void showPopwindows() {
        showP();
    }


    /**
     * The server message is toasted whether or not the request succeeded; transport errors go to
     * loginError.
     */
    public void addShop(Map<String, Object> regmap) {
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().addCar(regmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            UIhelper.ToastMessage(bean.getMessage());
                        }, e -> loginError(e));
    }

    private List<ShopListBean.ItemsBean> items;

    public void goodsList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> regmap = new HashMap<>();
        // is_seckill 1 limits the request to seckill goods for the horizontal strip.
        regmap.put("page", page);
        regmap.put("is_seckill", 1);
        ApiRetrofit.getInstance().goodsList(regmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                // Page 1 replaces the list; a later page appends to the existing
                                // one, so items must already hold a page-1 result.
                                if (page == 1) {
                                    items = bean.getData().getItems();
                                } else {
                                    items.addAll(bean.getData().getItems());
                                }
                                // An empty result leaves the adapter untouched, so the strip keeps
                                // showing whatever it showed before.
                                if (items.size() > 0) {
                                    homeMsAdapter.setItems(items);
                                }

                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        }, e -> loginError(e));
    }


}
