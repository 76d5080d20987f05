/*
 * Builds an order screen with four tabs, each showing a FragmentOrder given that tab's title, in a
 * pager whose paging is turned off. The caller's position is 1-based and picks the starting tab.
 * The selected tab's title is drawn at size 15 and the others at 14.
 */
package com.cynetor.ui.presenter;

import androidx.fragment.app.Fragment;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.OrderAcView;
import com.cynetor.view.fragment.order.FragmentOrder;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OrderAcPresenter extends BasePresenter<OrderAcView> {
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public OrderAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * viewListener runs before the titles are added. initTab reads names, so the four add calls
     * must come before it.
     */
    public void InitDatView(int position) {
        viewListener();
        names.add("全部");
        names.add("待收货");
        names.add("已完成");
        names.add("售后");
        initTab(position);
    }

    /**
     * viewpager滑动事件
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

        // Paging is switched off on the pager, so the tab strip is what changes the shown page.
        getView().getFirstVp().setPagingEnabled(false);
    }

    private void initTab(int position) {
        List<String> listTitleName = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            listTitleName.add(names.get(i));
        }
        // 设置viewpager
        String[] arr = getArr(listTitleName);
        // The fragment list is cleared before the four fragments are added, so it always holds
        // exactly four.
        mFragments.clear();
        // Each fragment gets its tab's title in the same order as names, so tab 0 shows the first
        // fragment, tab 1 the second, and so on.
        mFragments.add(FragmentOrder.newInstance(names.get(0)));
        mFragments.add(FragmentOrder.newInstance(names.get(1)));
        mFragments.add(FragmentOrder.newInstance(names.get(2)));
        mFragments.add(FragmentOrder.newInstance(names.get(3)));
        getView().getFragmentSlideTl().setViewPager(getView().getFirstVp(), arr, mContext, mFragments);
        // position is 1-based: position 1 selects tab 0 and position 4 selects tab 3.
        getView().getFragmentSlideTl().setCurrentTab(position - 1);
        getView().getFragmentSlideTl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected title is drawn at 15 and every other title at 14, so only one tab
                // is ever enlarged.
                for (int a = 0; a < names.size(); a++) {

                    if (position == a) {
                        getView().getFragmentSlideTl().getTitleView(a).setTextSize(15);
                    } else {
                        getView().getFragmentSlideTl().getTitleView(a).setTextSize(14);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The starting tab was selected before this listener was set, so its title is enlarged
        // here by hand.
        getView().getFragmentSlideTl().getTitleView(position - 1).setTextSize(15);
    }

    /**
     * List转数组
     */
    public static String[] getArr(List<String> list) {
        String[] b = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            b[i] = list.get(i);
        }
        return b;
    }
}
