// Stand-in for the original project's local tool module (com.example.mytoollibrary.tabhost.XFragmentTabHost):
// a FragmentTabHost whose tabs show an icon, a title and a message-count badge. The tab's tag is its
// title. The content container given to setup() must lie inside this tab host.
package com.example.mytoollibrary.tabhost;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

public class XFragmentTabHost extends FragmentTabHost {

    private static final int TITLE_COLOR = Color.parseColor("#666666");
    private static final int TITLE_COLOR_SELECTED = Color.parseColor("#D3A073");
    private static final int BADGE_COLOR = Color.parseColor("#FF3B30");

    /** 每个 tab 的消息数角标 */
    private final List<TextView> mMsgNums = new ArrayList<>();

    public XFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加一个 tab：图标 + 标题 + 角标（默认隐藏），以标题为 tag
     */
    public void addTabItem(TabItem item, Class<?> cls, Bundle args) {
        View indicator = createIndicator(item);
        addTab(newTabSpec(item.getTitle()).setIndicator(indicator), cls, args);
    }

    /** 第 index 个 tab 的角标 */
    public TextView getMsgNum(int index) {
        return mMsgNums.get(index);
    }

    private View createIndicator(TabItem item) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        root.setPadding(0, (int) (4 * density), 0, (int) (4 * density));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView icon = new ImageView(context);
        icon.setImageResource(item.getImageResId());
        int iconSize = (int) (24 * density);
        column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{TITLE_COLOR_SELECTED, TITLE_COLOR}));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (2 * density);
        column.addView(title, titleParams);

        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        TextView badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        int badgeSize = (int) (16 * density);
        badge.setMinWidth(badgeSize);
        badge.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(BADGE_COLOR);
        badgeBg.setCornerRadius(badgeSize / 2f);
        badge.setBackground(badgeBg);
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, badgeSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 角标在图标右上角
        badgeParams.leftMargin = (int) (22 * density);
        root.addView(badge, badgeParams);

        mMsgNums.add(badge);
        return root;
    }
}
