/*
 * Builds a tab strip of four ProcurementFragment pages for the buyer home screen, with the
 * selected tab's title drawn larger. InitDatView adds the listeners first, then fills names, and
 * initTab creates one fragment per title in the same order and binds them to the pager through the
 * tab layout.
 */
package com.cynetor.ui.presenter.buyer;

import androidx.fragment.app.Fragment;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.buyer.BuyerHomeFrView;
import com.cynetor.view.fragment.buyer.ProcurementFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BuyerHomeFrPresenter extends BasePresenter<BuyerHomeFrView> {
    public BuyerHomeFrPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The tab titles. Each one is also the argument passed to the fragment at the same index.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The order matters: names must be filled before initTab, because initTab reads indexes 0 to
     * 3.
     */
    public void InitDatView() {
        viewListener();
        names.add("全部");
        names.add("正在采购");
        names.add("采购完成");
        names.add("未结算");
        initTab();

    }

    /**
     * Sets an empty tab listener and turns off paging on the pager. initTab sets another tab
     * listener afterwards.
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

    private void initTab() {
        List<String> costomers = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            costomers.add(names.get(i));
        }
        // Copies names into a new list and then into an array. setViewPager takes the titles as an
        // array.
        String[] strings = getArr(costomers);
        mFragments.clear();
        // The fragments are added at the same indexes as their titles, so tab i shows the fragment
        // built from names.get(i).
        mFragments.add(ProcurementFragment.newInstance(names.get(0)));
        mFragments.add(ProcurementFragment.newInstance(names.get(1)));
        mFragments.add(ProcurementFragment.newInstance(names.get(2)));
        mFragments.add(ProcurementFragment.newInstance(names.get(3)));

        getView().getFragmentSlideTl().setViewPager(getView().getFirstVp(), strings, mContext, mFragments);
        getView().getFragmentSlideTl().setCurrentTab(0);
        // On each selection, the chosen title is set to size 15 and every other title to 14.
        getView().getFragmentSlideTl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
        // Sets the first title's size directly, to match the first tab selected above.
        getView().getFragmentSlideTl().getTitleView(0).setTextSize(15);
    }

    /**
     * Copies the list into an array of the same length. An empty list gives an empty array.
     */
    public static String[] getArr(List<String> costomers) {
        String[] strings = new String[costomers.size()];
        for (int i = 0; i < costomers.size(); i++) {
            strings[i] = costomers.get(i);
        }
        return strings;
    }
}
