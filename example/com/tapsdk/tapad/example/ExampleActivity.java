/*
 * Boots the SDK and sets the resources base url from the intent, then turns the JSON file into an
 * AdInfo and binds that one ad to both banner views. The order matters: readAd resolves "/"-paths
 * through url(), which reads ResourceUrls.baseUrl, so the base must be set before the file is
 * parsed. Both banners share the same AdInfo object, and each gets its own listener labelled with
 * the banner's name.
 */
package com.tapsdk.tapad.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.tapsdk.tapad.ResourceUrls;
import com.tapsdk.tapad.SdkInitializer;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.ui.views.banner.TrainBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.WavesBannerView;
import com.tapsdk.tapad.model.entities.AdInfo;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

/**
 * The host app's part: starts the SDK, points it at its resources, reads one ad from a JSON file
 * (paths starting with "/" are resolved against the resources url) and shows it as a waves and a
 * train banner, logging the listener's calls under the tag "TapADExample".
 */
public class ExampleActivity extends Activity {

    /**
     * A filesystem path, read directly with Files.readAllBytes and decoded as UTF-8.
     */
    public static final String EXTRA_AD_FILE = "ad_file";
    public static final String EXTRA_RESOURCES_URL = "resources_url";
    public static final String TAG = "TapADExample";

    /**
     * Public fields, so a test holding the activity can reach the banners' child views.
     */
    public WavesBannerView wavesBanner;
    public TrainBannerView trainBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.INSTANCE.init(this);
        // A missing extra leaves baseUrl null.
        ResourceUrls.baseUrl = getIntent().getStringExtra(EXTRA_RESOURCES_URL);
        AdInfo ad;
        try {
            // Any failure here becomes an IllegalArgumentException, and activity creation fails.
            // That covers a missing extra (new File(null) throws), an unreadable file and
            // malformed JSON.
            ad = readAd(new JSONObject(new String(Files.readAllBytes(new File(getIntent().getStringExtra(EXTRA_AD_FILE)).toPath()), "UTF-8")));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the ad file", e);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        wavesBanner = new WavesBannerView(this);
        wavesBanner.bindAd(this, ad, listener("waves"));
        root.addView(wavesBanner);
        trainBanner = new TrainBannerView(this);
        trainBanner.bindAd(this, ad, listener("train"));
        root.addView(trainBanner);
        setContentView(root);
    }

    private static String url(JSONObject json, String key) {
        String value = json.optString(key);
        // A value of "/example/icon.png" is resolved against the base url, while a full url is
        // kept as it is. A missing key gives "", which does not start with "/" and so stays "".
        return value.startsWith("/") ? ResourceUrls.resolve(ResourceUrls.baseUrl, value) : value;
    }

    private static AdInfo readAd(JSONObject json) {
        AdInfo ad = new AdInfo();
        // The JSON carries no ids, so fixed ones are used.
        ad.requestId = "example-request";
        ad.trackId = "example-track";
        ad.materialInfo.title = json.optString("title");
        ad.materialInfo.description = json.optString("description");
        ad.appInfo.packageName = json.optString("package_name");
        ad.appInfo.appIcon.imageUrl = url(json, "icon");
        ad.appInfo.versionName = json.optString("version");
        ad.appInfo.supplierName = json.optString("supplier");
        ad.appInfo.descriptionUrl = url(json, "description_url");
        ad.appInfo.privacyPolicyUrl = url(json, "privacy_url");
        ad.appInfo.permissionsUrl = url(json, "permissions_url");
        ad.appInfo.apkUrl = url(json, "apk_url");
        // optLong and optInt give 0 for a missing key.
        ad.appInfo.fileSize = json.optLong("file_size");
        ad.appInfo.fileSizeText = json.optString("file_size_text");
        ad.logoInfo.logoTitle = json.optString("logo_title");
        ad.logoInfo.logoType = json.optInt("logo_type");
        ad.btnInteractionInfo.interactionType = json.optInt("interaction_type");
        ad.btnInteractionInfo.triggerStyle = json.optInt("trigger_style");
        ad.btnInteractionInfo.landingUrl = url(json, "landing_url");
        // The content and the button share one InteractionInfo object, so a content click follows
        // the same deeplink and landing url as a button click.
        ad.viewInteractionInfo = ad.btnInteractionInfo;
        ad.renderStyles.bannerStyle = json.optInt("banner_style");
        ad.renderStyles.componentInfoType = json.optInt("component_info_type");
        return ad;
    }

    /**
     * Each callback logs "<banner> onAdShow", "onAdClick" or "onAdClose" under TAG, so the log
     * lines show which banner fired.
     */
    private static TapBannerAd.BannerInteractionListener listener(final String banner) {
        return new TapBannerAd.BannerInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, banner + " onAdShow");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, banner + " onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, banner + " onAdClose");
            }
        };
    }
}
