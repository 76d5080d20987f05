/*
 * View contract for an order screen: a sliding tab strip and the pager it switches.
 */
package com.cynetor.ui.ui;

import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public interface OrderAcView {
    SlidingTabLayout getFragmentSlideTl();
    CustomViewPager getFirstVp();
}
