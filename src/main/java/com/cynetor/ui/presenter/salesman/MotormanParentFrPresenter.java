/*
 * Builds a two-tab screen, a list fragment and a map fragment, and offers a delivery-time filter.
 * InitDatView must run first: it fills names before initTab reads names.get(0) and names.get(1),
 * then getTimes loads time slots into minitstrings. showTime opens a single-column picker over
 * those strings and broadcasts the chosen slot on the default EventBus as a StateBean, leaving any
 * filtering to its subscribers.
 */
package com.cynetor.ui.presenter.salesman;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.base.StateBean;
import com.cynetor.app.bean.TimeBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.MotormanParentFrView;
import com.cynetor.util.UIhelper;
import com.cynetor.view.fragment.motorman.MotormanFragement;
import com.cynetor.view.fragment.salesman.MotormanMapFragment;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MotormanParentFrPresenter extends BasePresenter<MotormanParentFrView> {


    public MotormanParentFrPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void InitDatView() {
        viewListener();
        names.add("列表");
        names.add("地图");
        initTab();
        getTimes();
    }

    /**
     * Sends an empty parameter map. Each slot becomes "start-end", e.g. 08:00 and 10:00 give
     * "08:00-10:00". Each successful call appends to minitstrings without clearing it, so a second
     * call adds the slots again.
     */
    public void getTimes() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getTimes(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            UIhelper.stopLoadingDialog();
            if (bean.isSuccess()) {
                timeBeanList = bean.getRows();
                for (int i = 0; i < timeBeanList.size(); i++) {
                    minitstrings.add(timeBeanList.get(i).getStart_time() + "-" + timeBeanList.get(i).getEnd_time());
                }
            } else {
                UIhelper.ToastMessage(bean.getMessage());
            }
        }, throwable -> loginError(throwable));
    }

    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Sets a tab listener with empty callbacks and disables paging on the pager; initTab later
     * sets a second listener that resizes titles.
     */
    private void viewListener() {
        getView().getFragmentSlideTl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        getView().getFirstVp().setPagingEnabled(false);
    }

    /**
     * After a single getTimes call, rows follow the order of timeBeanList, so a picked index
     * matches the slot at that index.
     */
    private List<String> minitstrings = new ArrayList<>();
    private List<TimeBean> timeBeanList;

    public void showTime() {
        // No picker opens until getTimes has returned at least one slot.
        if (minitstrings.size() == 0) {
            return;
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                StateBean vt = new StateBean();
                vt.setKeyword("筛选");
                vt.setClass_id("" + minitstrings.get(options1));
                EventBus.getDefault().post(vt);
            }
        })
                .setTitleText("请选择配送时间")
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#D3A073"))
                .setSubmitColor(Color.parseColor("#D3A073"))
                .setTitleSize(14)
                .setTextColorCenter(Color.parseColor("#D3A073"))
                .setDividerColor(Color.parseColor("#D3A073"))
                .build();
        pvNoLinkOptions.setPicker(minitstrings);
        pvNoLinkOptions.show();

    }

    private void initTab() {
        List<String> assortList = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            assortList.add(names.get(i));
        }
        String[] Arr = getArr(assortList);
        // Cleared first so a repeated call still leaves exactly two fragments, index 0 the list
        // and index 1 the map, matching the titles in Arr.
        mFragments.clear();
        mFragments.add(MotormanFragement.newInstance(names.get(0)));
        mFragments.add(MotormanMapFragment.newInstance(names.get(1)));
        getView().getFragmentSlideTl().setViewPager(getView().getFirstVp(), Arr, mContext, mFragments);
        // The current tab is set before the listener below is attached, so tab 0's title is
        // enlarged by hand at the end.
        getView().getFragmentSlideTl().setCurrentTab(0);
        getView().getFragmentSlideTl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected title gets size 15 and every other title 14.
                for (int i = 0; i < names.size(); i++) {
                    if (position == i) {
                        getView().getFragmentSlideTl().getTitleView(i).setTextSize(15);
                    } else {
                        getView().getFragmentSlideTl().getTitleView(i).setTextSize(14);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        getView().getFragmentSlideTl().getTitleView(0).setTextSize(15);
    }

    /**
     * Copies the list in order into an array of the same length; an empty list gives an empty
     * array.
     */
    public static String[] getArr(List<String> lists) {
        String[] arr = new String[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            arr[i] = lists.get(i);
        }
        return arr;
    }
}
