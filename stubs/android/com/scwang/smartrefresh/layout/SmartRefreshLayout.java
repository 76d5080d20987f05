// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout):
// a FrameLayout around the list (its first child). A pull down at the top of the list, or
// autoRefresh(), starts a refresh; a pull up at the bottom, a scroll that reaches the end of a
// RecyclerView, or autoLoadMore(), starts a load-more (on once a load-more listener is set).
// The listeners run on the main thread; finishRefresh / finishLoadMore end the state.
// No header or footer is drawn; the list follows the finger by half the pull while pulling.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** 手指拉动多少 dp 才触发刷新/加载 */
    private static final int TRIGGER_DP = 80;
    /** 没有刷新监听时，自动结束刷新的延时 */
    private static final int NO_LISTENER_FINISH_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final float mTriggerDistance;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;

    private float mDownY;
    /** 1 = pulling down (refresh), -1 = pulling up (load more), 0 = none */
    private int mPulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The end-of-list hook is set up once, after XML inflation, and only for a RecyclerView,
        // so a layout built in code or holding other scrolling content loads more only through a
        // pull up or autoLoadMore(). The library's automatic load-more also covers other content,
        // such as a ListView.
        RecyclerView list = findRecyclerView(getContent());
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // scrolled down and the end of the list is reached
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private View getContent() {
        // Always takes the first child as the list. The library instead sorts up to three children
        // into header, content and footer, so in this stub a header or footer view placed in XML
        // would be pulled and translated as if it were the content.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- state

    private boolean startRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mHandler.post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh(NO_LISTENER_FINISH_MS);
            }
        });
        return true;
    }

    private boolean startLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        mHandler.post(() -> mLoadMoreListener.onLoadMore(this));
        return true;
    }

    /** 自动刷新：刷新监听在主线程被调用 */
    @Override
    public boolean autoRefresh() {
        return startRefresh();
    }

    /** 自动加载更多（需已设置加载更多监听） */
    public boolean autoLoadMore() {
        return startLoadMore();
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(() -> mRefreshing = false, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    // ---------------------------------------------------------------- pull gestures

    /** Decides from the finger's move whether a pull starts. */
    private int pullFor(float dy) {
        View content = getContent();
        if (content == null || mRefreshing || mLoading) {
            return 0;
        }
        if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null
                && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPulling = pullFor(ev.getY() - mDownY);
                return mPulling != 0;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == 0) {
                    mPulling = pullFor(dy);
                }
                View content = getContent();
                if (content != null && mPulling != 0) {
                    float shown = mPulling > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    content.setTranslationY(shown / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View c = getContent();
                if (c != null) {
                    c.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && mPulling > 0 && dy >= mTriggerDistance) {
                    startRefresh();
                } else if (released && mPulling < 0 && -dy >= mTriggerDistance) {
                    startLoadMore();
                }
                mPulling = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
