/*
 * Draws TrainProgressBarBackground on a recording canvas, checking that it clips out a circle
 * fitted to the padded area around the view's center and then fills the whole view. The padded
 * area is 80 by 80: 100 minus the 10 and 10 side padding wide, 100 minus the 20 and 0 top and
 * bottom padding high. The recording keeps the clip path's bounds and region op, then the
 * rectangle of each drawRect.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainProgressBarBackgroundTest {

    @Test
    public void fillsAroundACircleFromThePaddedArea() {
        final List<Object> calls = new ArrayList<>();
        // Records the clip path's bounds and op, then each rectangle drawn, in call order.
        Canvas canvas = new Canvas() {
            @Override
            public boolean clipPath(Path path, Region.Op op) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                calls.add(bounds);
                calls.add(op);
                return true;
            }

            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                calls.add(new RectF(left, top, right, bottom));
            }
        };
        TrainProgressBarBackground background = new TrainProgressBarBackground(RuntimeEnvironment.getApplication());
        background.setPadding(10, 20, 10, 0);
        background.layout(0, 0, 100, 100);
        background.onDraw(canvas);
        // radius min(80/2, 80/2) = 40 around the center of the whole view (50,50)
        assertEquals(java.util.Arrays.asList(new RectF(10, 10, 90, 90), Region.Op.DIFFERENCE,
                new RectF(0, 0, 100, 100)), calls);
    }
}
