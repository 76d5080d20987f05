/*
 * Scrolls an activity's content up when the soft keyboard covers a chosen view. assistActivity
 * attaches a global layout listener to the first child of the content frame; on each layout pass
 * possiblyResize measures how much of the window the keyboard hides and scrolls the content so the
 * view's bottom meets the visible edge, scrolling back to 0 once the keyboard closes.
 */
package com.cynetor.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把指定的View顶到键盘上方
 */
public class MyAndroidKeyboardHeight {

    public static void assistActivity(Activity activity, View view) {
        new MyAndroidKeyboardHeight(activity, view);
    }

    private View mChildOfContent;
    private View mScrollToView;

    private MyAndroidKeyboardHeight(Activity activity, View view) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mScrollToView = view;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResize);
    }

    private void possiblyResize() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        int rootHeight = mChildOfContent.getRootView().getHeight();
        //被键盘挡住的高度
        int keyboardHeight = rootHeight - rect.bottom;
        int scrollY = 0;
        // The keyboard counts as open only when it hides more than a quarter of the root height;
        // with a root of 2000 px, a hidden 800 px qualifies while a small bottom bar does not.
        if (keyboardHeight > rootHeight / 4) {
            int[] location = new int[2];
            mScrollToView.getLocationInWindow(location);
            //View底部超出可见区域的部分，加上已经滚动的距离
            scrollY = mChildOfContent.getScrollY() + location[1] + mScrollToView.getHeight() - rect.bottom;
            if (scrollY < 0) {
                scrollY = 0;
            }
        }
        if (scrollY != mChildOfContent.getScrollY()) {
            mChildOfContent.scrollTo(0, scrollY);
        }
    }
}
