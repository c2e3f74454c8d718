package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.io.File;

/**
 * Where an ad's APK is downloaded to: a file in the app's storage named after the package.
 */
public final class ApkFileResolver {

    public static final String APK_DIR = "tapad_apk";

    private ApkFileResolver() {
    }

    public static File getApkFile(Context context, AdInfo adInfo) {
        return new File(new File(context.getFilesDir(), APK_DIR), adInfo.appInfo.packageName + ".apk");
    }
}
