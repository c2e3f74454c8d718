package com.tapsdk.tapad;

import android.content.Context;

/**
 * Starts the SDK once per application: keeps the application context, loads the stored config and
 * starts the tracking monitor's thread.
 */
public enum SdkInitializer {
    INSTANCE;

    public volatile Context context;

    public synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == this.context) {
            return;
        }
        this.context = appContext;
        ConfigStore.getInstance().load(appContext);
        MonitorReporter.monitor.start(appContext);
    }
}
