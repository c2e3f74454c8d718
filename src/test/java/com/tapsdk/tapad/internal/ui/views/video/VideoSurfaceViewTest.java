/*
 * Measures VideoSurfaceView and checks that it fits the video's aspect ratio inside exact specs,
 * and that it falls back to the spec sizes when no video size is set. Every measure must also
 * write the result into the static ViewSizeHolder.viewSize, and assertSize checks both.
 */
package com.tapsdk.tapad.internal.ui.views.video;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import com.tapsdk.tapad.ViewSizeHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSurfaceViewTest {

    private static void assertSize(VideoSurfaceView view, int width, int height) {
        assertEquals(width, view.getMeasuredWidth());
        assertEquals(height, view.getMeasuredHeight());
        assertEquals(width, ViewSizeHolder.viewSize.width);
        assertEquals(height, ViewSizeHolder.viewSize.height);
    }

    @Test
    public void exactSpecsFitTheVideoAspect() {
        VideoSurfaceView view = new VideoSurfaceView(RuntimeEnvironment.getApplication());
        view.setVideoSize(1920, 1080);
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        assertSize(view, 1080, 607);
        view.measure(MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY));
        assertSize(view, 1600, 900);
    }

    @Test
    public void withoutVideoSizeTheSpecSizesAreUsed() {
        VideoSurfaceView view = new VideoSurfaceView(RuntimeEnvironment.getApplication());
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        assertSize(view, 300, 200);
    }
}
