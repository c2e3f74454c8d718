package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tapsdk.tapad.stub.activity.Stub_Install_or_OpenApp_Translucent_Activity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * A finished page download: reported to the monitor urls, then handed to the install screen.
 */
public final class DownloadCompleteHandler {

    private DownloadCompleteHandler() {
    }

    public static void handle(String url, File file, List<String> monitorUrls, AdDownloadInfo info, Context context) {
        if (monitorUrls != null && !monitorUrls.isEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("timestamp", String.valueOf(System.currentTimeMillis()));
            map.put("inner_browser_action_url", url);
            map.put("download_finish", "1");
            MonitorReporter.Holder.INSTANCE.reportUrls(monitorUrls, map, null);
        }

        // A page download carries no ad context, so the install screen keeps its defaults.
        Intent intent = Stub_Install_or_OpenApp_Translucent_Activity.createInstallIntent(context, file, null, null);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
