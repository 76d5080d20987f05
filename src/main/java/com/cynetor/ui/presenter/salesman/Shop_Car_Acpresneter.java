/*
 * Runs the cart screen for user_id. It loads the cart, keeps selection and quantities in the
 * static lists check and carNum, which share the order of carBeans, and shows the total of the
 * selected items. The pay button either deletes the selected items or asks the server for an order
 * preview and opens SalesmanPayListActivity with it. editor switches between these two modes by
 * changing the button's text. Adapter changes come back through its callbacks and end in AllPrice,
 * editCarList or deleteCarList. initData must run first, since it creates the adapter and sets
 * user_id, and its autoRefresh starts the first load.
 */
package com.cynetor.ui.presenter.salesman;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CarBean;
import com.cynetor.app.bean.OrderViewBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.Shop_Car_AcView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.salesman.SalesmanPayListActivity;
import com.cynetor.view.adapter.salesman.Shop_CarFgAdapter;
import com.cynetor.view.windows.DeletePopWiondow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class Shop_Car_Acpresneter extends BasePresenter<Shop_Car_AcView> {
    Shop_CarFgAdapter adapter;
    /**
     * One flag per cart row, at the same index as carBeans; refilled with false on each load.
     */
    public static List<Boolean> check = new ArrayList<>();
    /**
     * Quantity per row, read by AllPrice; filled from the server rows on each load.
     */
    public static List<Integer> carNum = new ArrayList<>();
    private List<CarBean> carBeans;
    private String user_id;
    // The load, delete and preview requests, whose replies touch the screen; detachView cancels them.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        // clear unsubscribes pending replies so none reaches a detached view. The loading dialog
        // is closed here because a cancelled request never reaches its own stopLoadingDialog.
        subscriptions.clear();
        UIhelper.stopLoadingDialog();
        super.detachView();
    }

    public Shop_Car_Acpresneter(BaseActivity mContext) {
        super(mContext);
    }

    Float allPrice = 0f;

    public void initData(String user_id) {
        this.user_id = user_id;
        getView().getCarRv().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Shop_CarFgAdapter();
        getView().getCarRv().setAdapter(adapter);
        getView().getRefreshFind().setOnRefreshListener(refreshlayout -> {
            carList();
            // The indicator ends after a delay of 1000 ms, whether or not carList has answered.
            getView().getRefreshFind().finishRefresh(1000);
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshlayout -> {
            // There is no paging, so load more ends at once.
            getView().getRefreshFind().finishLoadMore();
        });
        // Called after the refresh listener is set, so it triggers the first carList.
        getView().getRefreshFind().autoRefresh();
        //全选
        getView().getCarCheck().setOnCheckedChangeListener((compoundButton, b) -> {
            // Only a tap copies the new state to every row. A setChecked from code, as in carList
            // and editor, just recomputes the total and resends the flags.
            if (compoundButton.isPressed()) {
                for (int i = 0; i < carBeans.size(); i++) {
                    check.set(i, b);
                }
            }
            AllPrice();
            adapter.setCheck(check);
        });
        adapter.setChangeNum(new Shop_CarFgAdapter.changeNum() {
            @Override
            public void Onclick(String id, Integer num) {
                // AllPrice reads quantities from carNum, not from num, so the total follows num
                // only once carNum holds it.
                editCarList(id, num);
                AllPrice();
            }

            @Override
            public void deleteCar(String id) {
                View rootView = mContext.findViewById(android.R.id.content);
                View parentView = ((ViewGroup) rootView).getChildAt(0);
                DeletePopWiondow deletePopWiondow = new DeletePopWiondow(mContext, parentView);
//                设置回调
                deletePopWiondow.setTg_listener(new DeletePopWiondow.Tg_Listener() {
                    @Override
                    public void Onclick(int a) {
                        // Only the value 2 from the popup deletes this single id.
                        if (a == 2) {
                            deleteCarList(id);
                        }
                    }
                });
            }
        });
        adapter.setChecCheckBox(() -> {
            AllPrice();

        });
        getView().getPayTv().setOnClickListener(view -> {
            String ids = "";
            for (int i = 0; i < check.size(); i++) {
                if (check.get(i)) {
                    // Ids of checked rows are joined with commas. Flags true, false, true over ids
                    // 4, 5, 9 give "4,9" once the trailing comma is cut.
                    ids += carBeans.get(i).getId() + ",";
                }
            }
            if (ids.length() < 1) {
                Toast.makeText(mContext, "你还没有选择商品哦", Toast.LENGTH_SHORT).show();
                return;
            }
            ids = ids.substring(0, ids.length() - 1);
            // The button's text, set by editor, chooses delete mode over checkout.
            if (getView().getPayTv().getText().equals("删除")) {
                deleteCarList(ids);
            } else {
                orderView(ids);
            }
        });
    }

    /**
     * Sums price times carNum over checked rows. For example, 12.00 × 3 checked and 8.00 × 1
     * unchecked give 36.00; nothing checked shows 0.00.
     */
    public void AllPrice() {
        allPrice = 0f;
        for (int i = 0; i < check.size(); i++) {
            if (check.get(i)) {
                allPrice = allPrice + Float.valueOf(carBeans.get(i).getGoods_price()) * carNum.get(i);
            }
        }
        getView().getPrceTv().setText(String.format("%.2f", allPrice));
    }

    /**
     * Both directions clear every selection and the select-all box, which brings the total to
     * 0.00. The label and pay button then swap between edit mode and checkout mode.
     */
    public void editor() {
        for (int i = 0; i < check.size(); i++) {
            check.set(i, false);
        }
        adapter.setCheck(check);
        getView().getCarCheck().setChecked(false);
        AllPrice();
        if (getView().geTbjTv().getText().equals("编辑")) {
            getView().geTbjTv().setText("完成");
            getView().getPayTv().setBackground(mContext.getResources().getDrawable(R.drawable.boder_all_car_red_20));
            getView().getPayTv().setText("删除");
        } else {
            getView().geTbjTv().setText("编辑");
            getView().getPayTv().setBackground(mContext.getResources().getDrawable(R.drawable.boder_all_car_20));
            getView().getPayTv().setText("去结算");
        }
    }

    public void carList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        subscriptions.add(ApiRetrofit.getInstance().carList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    UIhelper.stopLoadingDialog();
                    if (datas.isSuccess()) {
                        // check and carNum are rebuilt in row order before carBeans is replaced,
                        // so the three lists stay the same length.
                        check.clear();
                        carNum.clear();
                        for (int i = 0; i < datas.getRows().size(); i++) {
                            check.add(false);
                            carNum.add(datas.getRows().get(i).getNum());
                        }
                        carBeans = datas.getRows();
                        adapter.setCheck(check);
                        adapter.setCarBeans(carBeans);
                        // Set from code, so the select-all listener skips its isPressed branch and
                        // only recomputes the total.
                        getView().getCarCheck().setChecked(false);
                        AllPrice();

                    } else {
                        UIhelper.ToastMessage(datas.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                }));
    }

    public void editCarList(String id, Integer num) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        map.put("user_id", user_id);
        // Runs without a loading dialog; a refusal only shows the server message.
        ApiRetrofit.getInstance().editCarList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    if (!datas.isSuccess()) {
                        UIhelper.ToastMessage(datas.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                });
    }

    public void deleteCarList(String ids) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("user_id", user_id);
        subscriptions.add(ApiRetrofit.getInstance().deleteCarList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    UIhelper.stopLoadingDialog();
                    if (datas.isSuccess()) {
                        // Reloads through the refresh listener, which calls carList and rebuilds
                        // check and carNum.
                        getView().getRefreshFind().autoRefresh();
                    } else {
                        UIhelper.ToastMessage(datas.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                }));
    }

    public void orderView(String ids) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("user_id", user_id);
        subscriptions.add(ApiRetrofit.getInstance().orderView(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    UIhelper.stopLoadingDialog();
                    if (datas.isSuccess()) {
                        OrderViewBean orderViewBean = (OrderViewBean) datas.getData();
                        // Passes the preview, the comma-joined ids and user_id as extras.
                        mContext.startActivity(new Intent(mContext, SalesmanPayListActivity.class).putExtra("orderViewBean", orderViewBean).putExtra("ids", ids).putExtra("user_id", user_id));
                    } else {
                        UIhelper.ToastMessage(datas.getMessage());
                    }
                }, throwable -> {
                    loginError(throwable);
                }));
    }

}
