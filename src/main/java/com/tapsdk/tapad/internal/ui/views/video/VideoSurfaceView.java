/*
 * Sizes a SurfaceView so that a video's encoded dimensions fit the space its parent offers while
 * keeping the video's aspect ratio. setVideoSize stores the dimensions, fixes the surface buffer
 * to them and requests a new layout. onMeasure then derives the measured size from those
 * dimensions and the parent's measure specs, choosing a case by which specs are EXACTLY or
 * AT_MOST. Every result is also written into the shared ViewSizeHolder.viewSize object before it
 * is applied, so that object holds the last measured size.
 */
package com.tapsdk.tapad.internal.ui.views.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.tapsdk.tapad.ViewSizeHolder;

/**
 * 视频绘制SurfaceView
 * 测量逻辑(优先级从高到低)：
 * <ol>
 * <li>没有获取到视频的编码信息 -> 直接应用广告位的宽高.</li>
 * <li>视频宽高均小于广告位的宽高 -> 采用视频的宽高.</li>
 * <li>视频宽或者高大于广告位 -> 广告位宽或高对应的那个维度采用广告位的大小，自适应另外一个维度.</li>
 * </ol>
 */
public class VideoSurfaceView extends SurfaceView {
    /* 视频编码 宽、高 */
    public int videoWidth;
    /**
     * A value of zero or less in either field counts as an unknown size, and onMeasure then uses
     * the parent's spec sizes instead.
     */
    public int videoHeight;

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setVideoSize(int width, int height) {
        // An unchanged size returns early, so no extra layout pass is requested.
        if (videoWidth == width && videoHeight == height) {
            return;
        }
        videoWidth = width;
        videoHeight = height;
        // The surface buffer is fixed only for positive sizes; a zero or negative size is still
        // stored and still triggers a layout, where onMeasure treats it as unknown.
        if (width > 0 && height > 0) {
            getHolder().setFixedSize(width, height);
        }
        requestLayout();
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = videoWidth;
        int height = videoHeight;

        final int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            // Both sides are fixed, so the video is fitted inside the box along its limiting side.
            // Example: spec 1080x1920 (ratio 0.5625) and video 1920x1080 (ratio 1.78) make desired
            // greater than spec, so width becomes 1080 and height becomes 1080 / 1.78, which is
            // 607.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                float desiredAspectRatio = (float) videoWidth / (float) videoHeight;

                boolean resized = (desiredAspectRatio > specAspectRatio);
                if (resized) {
                    width = widthSpecSize;
                    height = (int) (widthSpecSize / desiredAspectRatio);
                } else {
                    width = (int) (heightSpecSize * desiredAspectRatio);
                    height = heightSpecSize;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // 宽度父View给定(通常下match_parent) 根据视频原始比例计算高
                width = widthSpecSize;
                // Integer division truncates: a width of 1080 with a 1280x720 video gives 1080 *
                // 720 / 1280 = 607.
                height = width * videoHeight / videoWidth;
                // Only the height is clamped here; the width stays at the spec width.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // 高度高于父View，采用父View的高度
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // 高度父View给定外部需求(通常为match_parent)
                height = heightSpecSize;
                width = height * videoWidth / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // 宽度高于父View，采用父View的宽度
                    width = widthSpecSize;
                }
            } else {
                // 视频采用原始大小(与父容器大小比较)
                width = videoWidth;
                height = videoHeight;
                // The height is clamped first and the width is clamped second, and the second step
                // recomputes the height, so the width bound always holds at the end. Example: a
                // 1920x1080 video under AT_MOST 1000x500 gives height 500 and width 500 * 1920 /
                // 1080 = 888, which already fits within 1000.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // 高度过高
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // 宽度过高
                    width = widthSpecSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        } else {
            // 在没有视频宽高时，采用指定的尺寸
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // Both the first read and the fallback take the same spec sizes, so the result equals
            // the parent's spec sizes, including zero under UNSPECIFIED.
            width = width > 0 ? width : specWidth;
            height = height > 0 ? height : specHeight;
        }

        // The shared holder object is updated in place before the size is applied, so whatever
        // holds that object sees the latest measurement.
        ViewSizeHolder.ViewSize viewSize = ViewSizeHolder.viewSize;
        viewSize.width = width;
        viewSize.height = height;
        setMeasuredDimension(
                viewSize.width,
                viewSize.height
        );
    }
}
