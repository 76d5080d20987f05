/*
 * Update download dialog whose layout is built in code in onCreate: a title, a horizontal progress
 * bar with max 100, and right-aligned percent text. setProgress updates both the bar and the text,
 * and does nothing until onCreate has run.
 */
package com.cynetor.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 新版本下载进度框
 */
public class AppUpdateProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView percentTv;

    public AppUpdateProgressDialog(Context context) {
        super(context);
        // Outside touches don't close it; back may still cancel it, since setCancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 20dp converted to pixels; for example, density 3 gives 60px, used for padding and,
        // halved, for the bar's top margin.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);

        TextView titleTv = new TextView(getContext());
        titleTv.setText("正在下载新版本");
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(16);
        layout.addView(titleTv);

        // The horizontal style attribute is needed; the plain constructor gives an indeterminate
        // spinner that shows no progress value.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                (int) (260 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding / 2;
        layout.addView(progressBar, lp);

        percentTv = new TextView(getContext());
        percentTv.setText("0%");
        percentTv.setTextColor(Color.parseColor("#666666"));
        percentTv.setGravity(Gravity.END);
        layout.addView(percentTv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }

    /**
     * 设置下载进度 0-100，需在主线程调用
     */
    public void setProgress(int progress) {
        // Views exist only after onCreate, which runs when the dialog is first shown, so calls
        // before show() are dropped.
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
        percentTv.setText(progress + "%");
    }
}
