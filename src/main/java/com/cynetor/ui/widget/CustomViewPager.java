/*
 * A ViewPager whose swiping can be turned off at runtime: when disabled it neither intercepts nor
 * consumes touches, so they reach the child views, while code can still change pages.
 */
package com.cynetor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动的ViewPager
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain ViewPager until disabled.
     */
    private boolean isPagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isPagingEnabled && super.onInterceptTouchEvent(event);
    }
}
