/*
 * Draws a ring progress indicator with optional centred text: a base circle, then an arc sweeping
 * clockwise from the top by progress over max, then the text. The setters write volatile fields
 * and call postInvalidate, which may be called from any thread, so the next onDraw on the UI
 * thread reads the latest values.
 */
package com.cynetor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，中间显示文字（闪屏倒计时）
 * setProgress/setText 可以在子线程调用
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Progress is drawn as a fraction of this max, which stays 100 here, so progress 25 sweeps 90
     * degrees.
     */
    private int max = 100;
    private volatile int progress = 0;
    private volatile String text = "";

    private int roundColor = Color.parseColor("#DDDDDD");
    private int progressColor = Color.parseColor("#FF6600");
    private int textColor = Color.parseColor("#333333");

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Ring thickness is a twelfth of the shorter side and the radius is pulled in by half of
        // it so the stroke stays inside the view; a 120 by 120 view gives width 10 and radius 55.
        float roundWidth = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - roundWidth / 2f;

        //底圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        //进度
        paint.setColor(progressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

        //中间文字
        String t = text;
        if (t != null && t.length() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(size / 3f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(t, cx, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
