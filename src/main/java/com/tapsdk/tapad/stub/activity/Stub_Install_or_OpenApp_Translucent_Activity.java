/*
 * Acts as a translucent go-between that either opens an already-installed target app or hands an
 * APK URI to the system package installer, then reports the outcome and schedules install checks.
 * createInstallIntent packs the file URI, tracking context, ad type and file path and size into
 * the launching intent, and onCreate unpacks them and chooses between launching and installing.
 * The install path may first go through the unknown-sources settings screen: the installer intent
 * is parked in pendingIntent, and onActivityResult resumes it through startInstaller.
 * startInstaller registers the install with InstallManager, sends tracking events and posts a
 * verification task on the main-looper handler before finishing.
 */
package com.tapsdk.tapad.stub.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.R;
import com.tapsdk.tapad.AdFormat;
import com.tapsdk.tapad.AppLaunchUtil;
import com.tapsdk.tapad.InstallManager;
import com.tapsdk.tapad.TrackingContext;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.SdkInitializer;
import com.tapsdk.tapad.FileUriProvider;
import com.tapsdk.tapad.ErrorCode;
import com.tapsdk.tapad.MonitorReporter;
import com.tapsdk.tapad.ConfigStore;
import com.tapsdk.tapad.ErrorReporter;
import com.tapsdk.tapad.AnalyticsClient;
import com.tapsdk.tapad.EventTracker;

import java.io.File;
import java.util.Collections;

import org.json.JSONObject;

public class Stub_Install_or_OpenApp_Translucent_Activity extends Activity {

    /**
     * 广告展示信息
     */
    public TrackingContext trackingContext = null;

    /**
     * 目标应用包名；应用已安装时直接拉起，否则启动系统的安装器
     */
    public String packageName = "";

    // 广告类型
    public AdFormat adType = AdFormat.InterstitialAd;
    // 安装文件路径
    public String installFilePath = "";
    // 安装文件大小
    public long installFileSize = 0;

    /**
     * Installer intent held while the unknown-sources settings screen is open; it is set only in
     * onCreate and cleared in onActivityResult before it is used.
     */
    public Intent pendingIntent = null;
    /**
     * True only when a non-empty package name resolves to an installed app; it is also passed to
     * InstallManager.register and EventTracker.track.
     */
    public boolean targetInstalled = false;

    /**
     * Bound to the main looper, so the posted verification task runs on the main thread even after
     * this activity has finished.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Request code that links the unknown-sources settings result back to onActivityResult.
     */
    private static final int REQ_INSTALL_PERMISSION = 1001;

    /**
     * Builds the explicit intent that starts this activity. If the URI lookup fails, the failure
     * is reported and the data stays null, which onCreate treats as an invalid URI when the app is
     * not installed. A null trackingContext, adType or installFile just leaves out its extras.
     */
    public static Intent createInstallIntent(Context context, File installFile, TrackingContext trackingContext, AdFormat adType) {

        final Intent intent = new Intent(context, Stub_Install_or_OpenApp_Translucent_Activity.class);
        Uri fileUri;
        try {
            fileUri = FileUriProvider.getUri(context, installFile);
        } catch (Throwable e) {
            ErrorReporter.report(ErrorCode.FAIL_TO_GET_INSTALL_FILE_URI, e, Collections.emptyMap());
            fileUri = null;
        }

        // Any failure while filling in the extras is swallowed, so the intent is still returned,
        // possibly with only some of its extras.
        try {
            intent.setData(fileUri);

            final Bundle args = new Bundle();
            if (null != trackingContext) {
                args.putString("extra_tracking_context", trackingContext.toJson().toString());
            }
            if (null != adType) {
                args.putString("extra_ad_type", adType.name());
            }
            if (null != installFile) {
                args.putString("extra_install_file_path", installFile.getAbsolutePath());
                // File.length() returns 0 for a missing file, so the size extra becomes 0 instead
                // of raising an error.
                args.putLong("extra_install_file_size", installFile.length());
            }
            intent.putExtras(args);
        } catch (Throwable t) {
        }
        return intent;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request resumes the parked intent, and clearing it first means a
        // repeated result cannot start the installer twice.
        if (requestCode == REQ_INSTALL_PERMISSION) {
            if (pendingIntent == null) return;
            final Intent safeIntent = pendingIntent;
            pendingIntent = null;
            // For ZTE/Nubia: mark pre-authorized so we don't show dialog again
            boolean canInstall = false;
            try {
                // canRequestPackageInstalls exists only from API 26, so older devices never store
                // the pre-authorized flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canInstall = getPackageManager().canRequestPackageInstalls();
                }
            } catch (Throwable ignored) {
            }
            // Storing the grant stops the fallback in needsInstallPermission from sending the same
            // device back to settings. The installer is started whether or not permission was
            // granted.
            if (canInstall) {
                try {
                    getSharedPreferences("tapad_install_perm", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("install_perm_pre_authed", true)
                            .apply();
                } catch (Throwable ignored) {
                }
            }
            startInstaller(safeIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.INSTANCE.init(this);

        setContentView(R.layout.tapad_install_foward);

        try {
            Bundle extraBundle = getIntent().getExtras();
            if (null != extraBundle) {
                final String adTypeStr = extraBundle.getString("extra_ad_type");
                // An empty or unknown ad-type name falls back to InterstitialAd, and a missing
                // extra keeps the field default, which is also InterstitialAd.
                if (null != adTypeStr && adTypeStr.length() > 0) {
                    try {
                        adType = AdFormat.valueOf(adTypeStr);
                    } catch (IllegalArgumentException e) {
                        adType = AdFormat.InterstitialAd;
                    }
                }

                installFilePath = extraBundle.getString("extra_install_file_path", "");
                installFileSize = extraBundle.getLong("extra_install_file_size", 0);
                final String trackingContextJson = extraBundle.getString("extra_tracking_context", null);
                if (null != trackingContextJson) {
                    trackingContext = TrackingContext.fromJson(new JSONObject(trackingContextJson));
                }
                // packageName stays empty unless the tracking context carries one, and an empty
                // name forces the install path below.
                if (null != trackingContext && null != trackingContext.packageName && !trackingContext.packageName.isEmpty()) {
                    packageName = trackingContext.packageName;
                }
            }

            // 目标应用已安装则直接拉起，否则启动系统安装器
            targetInstalled = packageName != null && packageName.length() > 0 && AppLaunchUtil.isAppInstalled(this, packageName);
            // launchByAppName separates the open-app path (true) from the installer path (false)
            // for the rest of the method.
            Intent safeIntent = null;
            boolean launchByAppName = false;
            if (targetInstalled) { // 应用已安装，直接拉起应用
                if (packageName == null || packageName.length() == 0) {
                    throw new IllegalArgumentException("packageName is null!");
                }
                try {
                    // getLaunchIntentForPackage returns null for a package that has no launcher
                    // activity, which leads to the final else branch.
                    safeIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    launchByAppName = true;
                } catch (Throwable t) {
                    throw new RuntimeException(t);
                }
            } else {

                final Uri data = this.getIntent().getData();
                // A missing URI means createInstallIntent could not resolve the file. A failure
                // with code 1 is reported only when a slot id is present, and the activity then
                // closes.
                if (null == data) {
                    if (null != trackingContext) {
                        AdFormat currentAdType = adType == null ? AdFormat.InterstitialAd : adType;
                        if (null != trackingContext.slotId) {
                            EventTracker.reportInstallFailure(
                                    trackingContext, currentAdType,
                                    1, "uri is not valid",
                                    "uri_invalid", "install_activity");
                        }
                    }
                    finish();
                    return;
                }
                // ACTION_VIEW with the APK MIME type is the standard way to hand a package file to
                // the system installer.
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                safeIntent = intent;
            }
            if (null != safeIntent) {
                if (launchByAppName) {
                    safeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    safeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The permission step applies only to the installer path. If settings opens,
                // onCreate returns and the flow continues in onActivityResult. If settings cannot
                // be opened, the parked intent is dropped and installation is tried directly.
                if (!launchByAppName) {
                    // Ask for the install-unknown-apps permission first when needed
                    if (needsInstallPermission()) {
                        pendingIntent = safeIntent;
                        try {
                            final Intent settings = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(settings, REQ_INSTALL_PERMISSION);
                            return;
                        } catch (Throwable t) {
                            pendingIntent = null;
                        }
                    }
                }

                if (!launchByAppName) {
                    startInstaller(safeIntent);
                } else {
                    try {
                        // A failed launch is ignored; the launch is still reported to
                        // AnalyticsClient and the activity still finishes.
                        this.startActivity(safeIntent);
                    } catch (Throwable throwable) {
                        // ignore
                    }

                    // 上报应用拉起
                    try {
                        String slotId = trackingContext != null ? trackingContext.slotId : null;
                        String creativeId = trackingContext != null ? trackingContext.creativeId : null;
                        AnalyticsClient.getInstance().report(slotId, creativeId, packageName);
                    } catch (Throwable ignored) {
                    }

                    this.finish();
                }
            } else {
                // An installed app without a launcher activity has nothing to open.
                this.finish();
            }
        } catch (Throwable throwable) {
            // Any exception during setup, including the ones thrown explicitly above, only closes
            // the activity and reports nothing.
            this.finish();
        }
    }

    /**
     * Decides whether to open the unknown-sources settings page before installing, and always
     * returns false below API 26. Without the permission it returns true only when the
     * manufacturer string contains one of the two checked substrings. With the permission, the raw
     * app-op mode decides. If that lookup fails or the service is null, the same manufacturer
     * check applies, returning true until the pre-authorized flag is stored.
     */
    public final boolean needsInstallPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        boolean canRequest = false;
        try {
            canRequest = getPackageManager().canRequestPackageInstalls();
        } catch (Throwable ignored) {
        }
        if (!canRequest) {
            // Without the permission only ZTE/Nubia devices are sent to the settings page
            String manufacturer = Build.MANUFACTURER;
            return manufacturer != null && (manufacturer.toLowerCase().contains("zte") || manufacturer.toLowerCase().contains("nubia"));
        }
        // App op 66 is the install-packages op; mode 3 (MODE_DEFAULT) means it was never set explicitly
        try {
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            if (appOps != null) {
                // The call is made through reflection, so a missing method, or a null result that
                // fails unboxing, throws and falls through to the fallback below.
                int result = (Integer) AppOpsManager.class.getMethod("checkOpRawNoThrow", new Class[]{int.class, int.class, String.class})
                        .invoke(appOps, new Object[]{66, android.os.Process.myUid(), getPackageName()});
                return result == AppOpsManager.MODE_DEFAULT;
            }
        } catch (Throwable ignored) {
        }
        // Fallback for ZTE/Nubia: ask again unless already marked as pre-authorized
        String manufacturer = Build.MANUFACTURER;
        boolean isZTE = manufacturer != null && (manufacturer.toLowerCase().contains("zte") || manufacturer.toLowerCase().contains("nubia"));
        if (isZTE) {
            boolean preAuthed = false;
            try {
                preAuthed = getSharedPreferences("tapad_install_perm", Context.MODE_PRIVATE)
                        .getBoolean("install_perm_pre_authed", false);
            } catch (Throwable ignored) {
            }
            return !preAuthed;
        }
        return false;
    }

    /**
     * Starts the installer and, if that succeeds, registers the install, reports tracking and
     * monitor URLs, and schedules verification. If it fails, it reports code 2 with the exception
     * message, or a fixed label when the message is null, and finishes without registering. It is
     * called from both onCreate and onActivityResult.
     */
    public final void startInstaller(final Intent safeIntent) {
        boolean isNeedRegister = true;
        try {
            this.startActivity(safeIntent);
        } catch (Throwable e) {
            isNeedRegister = false;
            String msg = (e.getMessage() != null) ? e.getMessage() : "installer_start_exception";
            // 上报安装器启动失败的原因
            if (null != trackingContext) {
                AdFormat currentAdType = adType == null ? AdFormat.InterstitialAd : adType;
                if (null != trackingContext.slotId) {
                    EventTracker.reportInstallFailure(
                            trackingContext, currentAdType,
                            2, msg,
                            "installer_start_exception", "install_activity");
                }
            }
            this.finish();
        }

        if (isNeedRegister) {
            // 1. 注册安装流程
            InstallManager.getInstance().register(installFileSize, adType, trackingContext, packageName, targetInstalled);
            // 2. 上报安装包信息
            if (trackingContext != null) {
                EventTracker.track(trackingContext, adType, installFilePath == null ? "" : installFilePath, installFileSize, targetInstalled);
            }
            if (trackingContext != null && trackingContext.tags != null && !trackingContext.tags.isEmpty()) {
                MonitorReporter.Holder.INSTANCE.reportUrls(trackingContext.tags, null, trackingContext.headers);
            }
            // 3. 安装后发起安装结果校验
            final InstallManager manager = InstallManager.getInstance();
            // Verification is scheduled only when InstallManager holds a record under packageName
            // after register.
            final InstallManager.InstallRecord record = manager.records.get(packageName);
            if (record != null) {

                // Safe config reading with proper type casting and fallbacks
                int verifyCount;
                try {
                    // A non-positive value or a failed read gives 60 checks; other values are
                    // clamped to 1..120, so 200 becomes 120 and 30 stays 30.
                    int rawCount = ConfigStore.getInstance().get("install_verify_count", Integer.class, 0);
                    if (rawCount <= 0) {
                        verifyCount = 60;
                    } else {
                        verifyCount = Math.max(1, Math.min(rawCount, 120));
                    }
                } catch (Exception e) {
                    TapADLogger.e("InstallConfig: Error reading install_verify_count", e);
                    verifyCount = 60;
                }

                long verifyInterval;
                try {
                    // The interval defaults to 5000 ms when unset, non-positive or unreadable, and
                    // is otherwise clamped to 1000..60000 ms, so 500 becomes 1000 and 90000
                    // becomes 60000.
                    int rawInterval = ConfigStore.getInstance().get("install_verify_interval_ms", Integer.class, 0);
                    if (rawInterval <= 0) {
                        verifyInterval = 5000L;
                    } else {
                        long tempInterval = rawInterval;
                        if (tempInterval < 1000) {
                            verifyInterval = 1000L;
                        } else if (tempInterval > 60000) {
                            verifyInterval = 60000L;
                        } else {
                            verifyInterval = tempInterval;
                        }
                    }
                } catch (Exception e) {
                    TapADLogger.e("InstallConfig: Error reading install_verify_interval_ms", e);
                    verifyInterval = 5000L;
                }

                final InstallManager.InstallVerifyTask task = manager.new InstallVerifyTask(
                        mainHandler, packageName, record, verifyCount, verifyInterval);
                // The first check waits at most 3000 ms: with the 5000 ms default it runs after
                // 3000 ms, and with a 1000 ms interval after 1000 ms.
                mainHandler.postDelayed(task, Math.min(3000, verifyInterval));
            }
            this.finish();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }
}
