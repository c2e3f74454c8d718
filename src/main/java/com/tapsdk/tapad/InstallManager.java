/*
 * Keeps one record per package name for installs handed to the system installer, and checks them
 * by polling. register stores a record and replaces any earlier one for the same package. An
 * InstallVerifyTask runs on the Handler its caller supplies and asks AppLaunchUtil whether the
 * package is installed, using the context that SdkInitializer.init stores. It removes the record
 * when the package appears or when its tries run out, and sends install_success or install_failure
 * through EventTracker.
 */
package com.tapsdk.tapad;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Installs handed to the system installer, by package name, until verification ends them.
 */
public final class InstallManager {

    private static final InstallManager INSTANCE = new InstallManager();

    /**
     * Keyed by package name, so a later register call for the same package overwrites the earlier
     * record.
     */
    public final Map<String, InstallRecord> records = new ConcurrentHashMap<>();

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    public static final class InstallRecord {
        public final long fileSize;
        public final AdFormat format;
        public final TrackingContext trackingContext;
        public final String packageName;
        public final boolean targetInstalled;

        InstallRecord(long fileSize, AdFormat format, TrackingContext trackingContext, String packageName, boolean targetInstalled) {
            this.fileSize = fileSize;
            this.format = format;
            this.trackingContext = trackingContext;
            this.packageName = packageName;
            this.targetInstalled = targetInstalled;
        }
    }

    /**
     * Without a package name there is nothing to verify, so nothing is kept.
     */
    public void register(long fileSize, AdFormat format, TrackingContext trackingContext, String packageName, boolean targetInstalled) {
        if (packageName != null && !packageName.isEmpty()) {
            records.put(packageName, new InstallRecord(fileSize, format, trackingContext, packageName, targetInstalled));
        }
    }

    /**
     * Checks once per run whether the package is installed, at most count runs, intervalMs apart;
     * either end removes the record and is reported when the record has a tracking context.
     */
    public final class InstallVerifyTask implements Runnable {
        private final Handler handler;
        private final String packageName;
        private final InstallRecord record;
        /**
         * Remaining tries, decremented before each reschedule. With count 3 the package is checked
         * at most three times, at the first run and then intervalMs and 2*intervalMs later; with
         * count 1 or less, one miss ends it at once.
         */
        private int count;
        private final long intervalMs;

        public InstallVerifyTask(Handler handler, String packageName, InstallRecord record, int count, long intervalMs) {
            this.handler = handler;
            this.packageName = packageName;
            this.record = record;
            this.count = count;
            this.intervalMs = intervalMs;
        }

        @Override
        public void run() {
            if (AppLaunchUtil.isAppInstalled(SdkInitializer.INSTANCE.context, packageName)) {
                // Removal goes by key, not by this task's record, so whatever record is stored for
                // the package at that moment is dropped.
                records.remove(packageName);
                if (record.trackingContext != null) {
                    EventTracker.reportInstallSuccess(record.trackingContext, record.format);
                }
            } else if (--count > 0) {
                handler.postDelayed(this, intervalMs);
            } else {
                records.remove(packageName);
                if (record.trackingContext != null) {
                    EventTracker.reportInstallFailure(record.trackingContext, record.format,
                            3, "package not installed after verification", "verify_timeout", "install_verify");
                }
            }
        }
    }
}
