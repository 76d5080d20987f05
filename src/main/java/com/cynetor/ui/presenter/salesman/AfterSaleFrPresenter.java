/*
 * Builds a two-tab pager of AfterSaleChildFragment pages titled by the names list. initData first
 * disables swiping on the ViewPager, then fills names and calls initTab. initTab creates one
 * fragment per title and binds tabs, titles and fragments to the pager through the sliding tab
 * layout. Its tab listener keeps the selected title at text size 15 and the others at 14. names
 * must be filled before initTab runs, because the fragments and titles are read from it by index.
 */
package com.cynetor.ui.presenter.salesman;

import androidx.fragment.app.Fragment;

import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.AfterSaleFrView;
import com.cynetor.view.fragment.salesman.AfterSaleChildFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleFrPresenter extends BasePresenter<AfterSaleFrView> {
    /**
     * Fragments are held in tab order, so index 0 pairs with names.get(0) and index 1 with
     * names.get(1).
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    public AfterSaleFrPresenter(BaseActivity context) {
        super(context);
    }

    public void initData() {
        viewListener();
        names.add("待处理");
        names.add("已完成");
        initTab();
    }

    private void viewListener() {
        getView().getFragmentSlideTl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // With paging disabled, the user can change pages only by tapping a tab, not by swiping.
        getView().getFirstVp().setPagingEnabled(false);//禁止滑动
    }

    private void initTab() {
        List<String> tab = new ArrayList<String>();
        for (int m = 0; m < names.size(); m++) {
            tab.add(names.get(m));
        }
        // The tab titles are copied into an array because the tab layout takes titles as String[].
        String[] tabstr = getArr(tab);
        // Clearing first keeps exactly two fragments even if initTab runs again on the same
        // presenter.
        mFragments.clear();
        // Each fragment gets its tab title as its argument, so the title is what distinguishes the
        // two child lists.
        mFragments.add(AfterSaleChildFragment.newInstance(names.get(0)));
        mFragments.add(AfterSaleChildFragment.newInstance(names.get(1)));

        getView().getFragmentSlideTl().setViewPager(getView().getFirstVp(), tabstr, mContext, mFragments);


        getView().getFragmentSlideTl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles every title on each selection, so exactly one title is at 15 and the
                // rest are at 14.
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

        // Tab 0 is marked as selected by hand because the listener runs only on a later tab
        // change.
        getView().getFragmentSlideTl().getTitleView(0).setTextSize(15);
    }

    /**
     * Copies the list element by element into a new array of the same length; an empty list yields
     * an empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] s = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            s[i] = list.get(i);
        }
        return s;

    }
}
