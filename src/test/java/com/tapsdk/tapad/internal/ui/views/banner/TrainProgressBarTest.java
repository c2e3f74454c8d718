/*
 * Draws TrainProgressBar on a recording canvas at progress 25 and then 2, checking the arc's oval
 * and its start and sweep angles. The oval is a 60 by 60 square, the smaller side of the 100 by 60
 * view, centered horizontally from x=20 to x=80, and both arcs start at 0 degrees.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainProgressBarTest {

    /**
     * progress 25 sweeps 75% of 360 = 270 degrees; progress 2 is raised to 5, so it sweeps 95% =
     * 342.
     */
    @Test
    public void drawsTheUnfinishedShareWithAFloorOfFive() {
        final List<Float> sweeps = new ArrayList<>();
        final RectF oval = new RectF();
        Canvas canvas = new Canvas() {
            @Override
            public void drawArc(RectF bounds, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                oval.set(bounds);
                sweeps.add(startAngle);
                sweeps.add(sweepAngle);
            }
        };
        TrainProgressBar bar = new TrainProgressBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 100, 60);
        bar.setProgress(25);
        bar.onDraw(canvas);
        bar.setProgress(2);
        bar.onDraw(canvas);
        assertEquals(new RectF(20, 0, 80, 60), oval);
        assertEquals(java.util.Arrays.asList(0f, 270f, 0f, 342f), sweeps);
    }
}
