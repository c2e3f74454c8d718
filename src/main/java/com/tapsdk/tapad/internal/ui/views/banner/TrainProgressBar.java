/*
 * Draws a translucent black (alpha 102 of 255) sector that shrinks as progress rises;
 * TrainBannerView uses it as the download progress circle.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TrainProgressBar extends View {

    public final Paint paint = new Paint();
    public RectF bounds;

    /**
     * Used until setProgress is first called.
     */
    public int progress = 10;        //进度条进度的初始值

    public TrainProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public TrainProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TrainProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public TrainProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void initPaint() {
        paint.setColor(Color.argb(102, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        bounds = new RectF();
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2; // 圆心横坐标
        int centerY = getHeight() / 2; // 圆心纵坐标
        int radius = Math.min(centerX, centerY);    //半径
        int sweepAngle = (int) (((100 - progress) / 100f) * 360);
        // 先画扇形
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0f, sweepAngle, true, paint);
    }

    /**
     * 设置进度，最小为5
     */
    public void setProgress(int progress) {
        // Values below 5 are raised to 5, so 0 draws a 342 degree sector. invalidate schedules a
        // redraw with the new value.
        this.progress = Math.max(5, progress);
        invalidate();
    }
}
