/*
 * Exposes a sliding tab strip and its pager so callers can link tabs to pages.
 */
package com.cynetor.ui.ui.buyer;

import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 采购员首页
 */
public interface BuyerHomeFrView {
    SlidingTabLayout getFragmentSlideTl();
    CustomViewPager getFirstVp();
}
