/*
 * Exposes a sliding tab strip and a pager so callers can attach tab pages.
 */
package com.cynetor.ui.ui.salesman;

import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 司机
 */
public interface MotormanParentFrView {
    SlidingTabLayout getFragmentSlideTl();
    CustomViewPager getFirstVp();
}
