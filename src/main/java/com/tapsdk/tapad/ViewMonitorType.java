/*
 * Names the conditions for a valid exposure, each with a number equal to its position; forNumber
 * finds a constant by its number.
 */
package com.tapsdk.tapad;

/**
 * 有效曝光的判定条件。ExposureTrackerObject 按 ordinal 映射阈值，所以顺序不能变。
 */
public enum ViewMonitorType {
    ViewMonitorType_screenAreaPercent(0),
    ViewMonitorType_adAreaPercent(1),
    ViewMonitorType_adWidthPixel(2),
    ViewMonitorType_imageDisplayMilliseconds(3),
    ViewMonitorType_adDisplayMilliseconds(4),
    ViewMonitorType_videoDisplayMilliseconds(5);

    private final int number;

    ViewMonitorType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /**
     * Returns null for a number without a value.
     */
    public static ViewMonitorType forNumber(int number) {
        // Scans all six constants, so 3 gives ViewMonitorType_imageDisplayMilliseconds and 6 falls
        // through to null.
        for (ViewMonitorType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
