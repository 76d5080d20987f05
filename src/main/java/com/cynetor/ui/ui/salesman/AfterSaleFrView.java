/*
 * Exposes a sliding tab strip and the pager whose pages the tabs select.
 */
package com.cynetor.ui.ui.salesman;

import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 售后
 */
public interface AfterSaleFrView {
    SlidingTabLayout getFragmentSlideTl();
    CustomViewPager getFirstVp();
}
