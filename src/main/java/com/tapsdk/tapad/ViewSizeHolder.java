/*
 * Holds one shared mutable width and height, both 0 until written.
 */
package com.tapsdk.tapad;

/**
 * The size VideoSurfaceView measured last.
 */
public final class ViewSizeHolder {
    public static final ViewSize viewSize = new ViewSize();

    private ViewSizeHolder() {
    }

    public static final class ViewSize {
        public int width;
        public int height;
    }
}
