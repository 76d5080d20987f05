/*
 * Runs a shopping-cart list: it loads rows from the server, keeps per-row selection and quantity
 * in the static lists check and carNum, shows the total of selected rows, and sends the selection
 * to delete or to an order preview. initData wires the list, refresh layout, select-all box,
 * adapter callbacks and pay button, and every refresh goes through carList, which resets selection
 * and calls editor(0). editor switches between checkout mode (label "编辑", button "去结算") and delete
 * mode ("完成", "删除"), and the pay button acts on whichever is shown.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.util.Log;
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
import com.cynetor.ui.ui.CarFgView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.car.PayListActivity;
import com.cynetor.view.activity.mine.StoreActivity;
import com.cynetor.view.adapter.CarFgAdapter;
import com.cynetor.view.windows.DeletePopWiondow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CarFgPresenter extends BasePresenter<CarFgView>
{

    public CarFgPresenter(BaseActivity context) {
        super(context);

    }

    /**
     * Static, so shared by every instance; index i matches carBeans row i, and the adapter is
     * handed this same list.
     */
    public static List<Boolean> check=new ArrayList<>();
    /**
     * Quantity per row, filled from the server on each load; AllPrice multiplies prices by it.
     */
    public static List<Integer> carNum=new ArrayList<>();
    CarFgAdapter adapter;
    private List<CarBean> carBeans;
    // The load, delete, preview and shop-info requests, whose replies touch the screen; detachView
    // cancels them.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        // Pending replies are cancelled first so none reaches getView after the reference is
        // cleared.
        subscriptions.clear();
        UIhelper.stopLoadingDialog();
        super.detachView();
    }

    /**
     * autoRefresh fires the refresh listener and so carList; the select-all box and total are
     * cleared until the reply recomputes them.
     */
    public void Refresh()
    {
        getView().getRefreshFind().autoRefresh();
        getView().getCarCheck().setChecked(false);
        allPrice=0f;
        getView().getPrceTv().setText(String.format("%.2f",allPrice));
    }

    public void initData() {
        getView().getCarRv().setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new CarFgAdapter();
        getView().getCarRv().setAdapter(adapter);

        //刷新
        getView().getRefreshFind().setOnRefreshListener(refreshlayout -> {
            carList();
            // Closes the refresh header after 1000 ms, whenever carList's reply arrives.
            getView().getRefreshFind().finishRefresh(1000);
        });

        //加载更多
        getView().getRefreshFind().setOnLoadMoreListener(refreshlayout -> {

            // There is no paging: load-more is ended at once.
            getView().getRefreshFind().finishLoadMore();

        });
        // Triggers the first load through the refresh listener.
        getView().getRefreshFind().autoRefresh();

        getView().getCarCheck().setOnCheckedChangeListener((compoundButton, b) -> {
            // isPressed limits this to taps, since editor and AllPrice call setChecked on this box
            // and must not overwrite every row's selection; carBeans is null before the first
            // load.
            if (compoundButton.isPressed() && carBeans != null)
            {
                for (int i = 0; i < carBeans.size(); i++) {
                    check.set(i,b);
                }
                AllPrice();
                adapter.setCheck(check);
            }

        });
        adapter.setChangeNum(new CarFgAdapter.changeNum() {
            @Override
            public void Onclick(String id,Integer num) {
                // The new quantity goes to the server while AllPrice recomputes at once from
                // carNum, without waiting for the reply.
                editCarList(id,num);
                AllPrice();
            }

            @Override
            public void deleteCar(String id) {
                // The popup is anchored to the first child of the activity's content view.
                View decorView = mContext.findViewById(android.R.id.content);
                View showView = ((ViewGroup) decorView).getChildAt(0);
                DeletePopWiondow deletePopWiondow=new DeletePopWiondow(mContext, showView);
                deletePopWiondow.setTg_listener(new DeletePopWiondow.Tg_Listener() {
                    @Override
                    public void Onclick(int type) {
                        // Only type 2 from the popup deletes; other types do nothing.
                        if (type==2)
                        {
                           deleteCarList(id);
                        }
                    }
                });
            }
        });
        adapter.setChecCheckBox(() -> AllPrice());
        getView().getPayTv().setOnClickListener(view -> {
            // Joins the ids of selected rows: selected rows with ids 7 and 9 give "7,9,", and the
            // trailing comma is then cut to "7,9".
            String ids="";
            for (int i = 0; i < check.size(); i++) {
                Log.v("this","this"+String.valueOf(check.get(i)));
               if (check.get(i))
               {
                   ids=ids+carBeans.get(i).getId()+",";
               }

            }
            // With nothing selected ids stays empty and no request is sent.
            if (ids.length()<1)
            {
                Toast.makeText(mContext, "你还没有选择商品哦",Toast.LENGTH_SHORT).show();
                return;
            }
            ids=ids.substring(0,ids.length()-1);

            // The button's text picks the action, so it must stay in step with the labels editor
            // sets.
            if (getView().getPayTv().getText().equals("删除"))
            {
                deleteCarList(ids);
            }else {
                orderView(ids);
            }
        });

    }
    Float allPrice=0f;

    /**
     * Sums price times quantity over selected rows: prices "10.5" with quantity 2 and "3" with
     * quantity 1, both selected, give 24.0, shown as "24.00". Any unselected row unticks
     * select-all; nothing here ticks it.
     */
    public void AllPrice()
    {
        allPrice=0f;
        for (int i = 0; i < check.size(); i++) {
            if (check.get(i)) {
                Float price=Float.valueOf(carBeans.get(i).getGoods_price());
                 allPrice+=price*carNum.get(i);
            } else {
                getView().getCarCheck().setChecked(false);
            }
            Log.v("this","allPrice=="+allPrice);
        }
        getView().getPrceTv().setText(String.format("%.2f",allPrice));

    }
    /**
     * Type 0 selects every row. Type 1 depends on the label before the switch: "编辑" clears all
     * selections on entering delete mode, while "完成" selects rows again on returning to checkout
     * mode, except rows with is_xz 1 whose last_stock is at or below lowest_stock. The total,
     * select-all box and labels are then updated.
     */
    public void editor(int type)
    {
        allPrice=0f;
        Boolean ischeck=false;
        for (int i = 0; i < check.size(); i++) {
            if (type==1){
                if (getView().geTbjTv().getText().equals("编辑")) {
                    check.set(i, ischeck);
                }else {

                    if (carBeans.get(i).getIs_xz()==1) {

                        // Example: is_xz 1, last_stock "5", lowest_stock "5" gives 5 <= 5, so the
                        // row stays unselected; last_stock "6" would select it.
                        if (Double.valueOf(carBeans.get(i).getLast_stock())<=Double.valueOf(carBeans.get(i).getLowest_stock())){
                            check.set(i, ischeck);
                        }else
                        {
                            check.set(i, true);
                        }
                    }else {
                        check.set(i, true);
                    }
                }
            }else {
                check.set(i, true);

            }
        }
        for (int i = 0; i < check.size(); i++){
            if (check.get(i)) {
                Float price=Float.valueOf(carBeans.get(i).getGoods_price());
                 allPrice+=price*carNum.get(i);
            } else {
                getView().getCarCheck().setChecked(false);
            }

        }
        getView().getPrceTv().setText(String.format("%.2f",allPrice));
        // Select-all is ticked only when every row is selected.
        getView().getCarCheck().setChecked(!check.contains(false));

        adapter.setCheck(check);
        // The mode flips on every call: "编辑" becomes "完成" with the red "删除" button, any other
        // label becomes "编辑" with "去结算".
        if (getView().geTbjTv().getText().equals("编辑"))
        {
            getView().geTbjTv().setText("完成");
            getView().getPayTv().setBackground(mContext.getResources().getDrawable(R.drawable.boder_all_car_red_20));
            getView().getPayTv().setText("删除");
        }else {
            getView().geTbjTv().setText("编辑");
            getView().getPayTv().setBackground(mContext.getResources().getDrawable(R.drawable.boder_all_car_20));

            getView().getPayTv().setText("去结算");
        }
    }



    public void carList()
    {
        UIhelper.showLoadingDialog(mContext);

        // The list request carries no parameters.
        Map<String, Object> map = new HashMap<>();
        subscriptions.add(ApiRetrofit.getInstance().carList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                // Clearing and refilling keeps check and carNum the same length as
                                // the new rows, which AllPrice and the pay button index into
                                // carBeans by.
                                check.clear();
                                carNum.clear();
                                for (int i = 0; i < bean.getRows().size(); i++) {
                                    check.add(true);
                                    carNum.add(bean.getRows().get(i).getNum());
                                }
                                carBeans=bean.getRows();
                                adapter.setCheck(check);
                                adapter.setCarBeans(carBeans);
                                // Setting "完成" first makes editor(0) flip to checkout mode, so
                                // after each load every row is selected, the label reads "编辑" and
                                // the button "去结算".
                                getView().geTbjTv().setText("完成");
                                editor(0);

                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                ));
    }
    public void editCarList(String id,Integer num)
    {



        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("num",num);
        ApiRetrofit.getInstance().editCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {

                            if (bean.isSuccess()) {
                                // "CarRefresh" is posted as a String, so subscribers that take
                                // Message, such as the base classes' onEventRefresh, do not
                                // receive it.
                                EventBus.getDefault().post("CarRefresh");

                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                );
    }

    public void deleteCarList(String ids)
    {
        UIhelper.showLoadingDialog(mContext);


        Map<String, Object> map = new HashMap<>();
        map.put("ids",ids);
        subscriptions.add(ApiRetrofit.getInstance().deleteCarList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                EventBus.getDefault().post("CarRefresh");
                                // autoRefresh reloads the list through the refresh listener,
                                // selecting all rows again.
                                getView().getRefreshFind().autoRefresh();

                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                ));
    }
    public void orderView(String ids)
    {

        UIhelper.showLoadingDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("ids",ids);
        subscriptions.add(ApiRetrofit.getInstance().orderView(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {

                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                OrderViewBean dataBean= bean.getData();
                                // An empty shop name sends the user through getInfo to the store
                                // screen instead of to payment.
                                if (Tools.isEmpty(dataBean.getShop_name()))
                                {
                                    Toast.makeText(mContext,"请完善店铺信息",Toast.LENGTH_SHORT).show();

                                    getInfo();



                                }else {
                                    // PayListActivity gets the preview bean and the same
                                    // comma-joined ids.
                                    mContext.startActivity(new Intent(mContext, PayListActivity.class)
                                            .putExtra("orderViewBean",dataBean)
                                            .putExtra("ids",ids)
                                    );
                                }

                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                ));
    }

    public void getInfo()
    {
        UIhelper.showLoadingDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        subscriptions.add(ApiRetrofit.getInstance().getInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {

                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                    mContext.startActivity(new Intent(mContext,StoreActivity.class)
                                    .putExtra("userInfo",bean.getData()
                                    ));


                            } else {
                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                ));
    }
}
