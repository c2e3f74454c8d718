/*
 * Fills the whole view with translucent black except for a circle in the middle, whose radius is
 * taken from the padded area while its centre is taken from the full size.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class TrainProgressBarBackground extends View {

    public Paint paint;
    public Path clipPath;

    public TrainProgressBarBackground(Context context) {
        super(context);
        initPaint();
    }

    public TrainProgressBarBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TrainProgressBarBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public TrainProgressBarBackground(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.argb(102, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        clipPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2; // 圆心横坐标
        int centerY = getHeight() / 2; // 圆心纵坐标
        int validWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int validHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        // For a 100x100 view with 10 px padding on every side, the centre is (50, 50) and the
        // radius is min(40, 40) = 40.
        int radius = Math.min(validWidth / 2, validHeight / 2);    //半径
        // 裁掉中间的圆形区域后填充背景
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // DIFFERENCE removes the circle from the clip, so the rectangle drawn next fills only the
        // area outside it.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), paint);
    }
}
