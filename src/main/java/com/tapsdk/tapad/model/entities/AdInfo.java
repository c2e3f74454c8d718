/*
 * Holds one ad in public mutable fields: ids, tracking data, monitor urls with their headers,
 * interaction rules, and app, material, logo and style data. Lists and most nested objects start
 * empty rather than null, but trackBackData, tapADTrackerObject and viewInteractionInfo start
 * null. The gif getters return the field when it is set, and otherwise a url built from
 * ResourceUrls.baseUrl and UI_STYLES_PATH.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.ResourceUrls;
import com.tapsdk.tapad.StringUtils;
import com.tapsdk.tapad.internal.tracker.TapADTrackerObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad as the views show it: a plain model that the host or a loader fills.
 */
public class AdInfo {

    /**
     * Ends with a slash, so a file name is appended straight after it.
     */
    public static final String UI_STYLES_PATH = "/adn_resources/adn-sdk-resources/ui-styles/";

    public String requestId;
    public String trackId;
    public TrackBackData trackBackData;
    public TapADTrackerObject tapADTrackerObject;
    public List<String> viewMonitorUrls = new ArrayList<>();
    public List<DynamicHeader> viewMonitorHeaders = new ArrayList<>();
    public List<String> clickMonitorUrls = new ArrayList<>();
    public List<DynamicHeader> clickMonitorHeaders = new ArrayList<>();
    /** Reported by the landing page browser on each navigation and page download. */
    public List<String> browserMonitorUrls = new ArrayList<>();
    /** Null means a content click is ignored. */
    public InteractionInfo viewInteractionInfo;
    /**
     * Unlike viewInteractionInfo, starts as an empty object with type 0 and null urls.
     */
    public InteractionInfo btnInteractionInfo = new InteractionInfo();
    public AppInfo appInfo = new AppInfo();
    public MaterialInfo materialInfo = new MaterialInfo();
    public LogoInfo logoInfo = new LogoInfo();
    public RenderStyles renderStyles = new RenderStyles();
    public long bidPrice;
    public String btnName;
    public String bannerTrainRotateGif;
    public String bannerWaveGif;

    /**
     * Returns the ad's own list, so changes made through it change this ad.
     */
    public List<DynamicHeader> getViewMonitorHeaderListWrapper() {
        return viewMonitorHeaders;
    }

    public List<DynamicHeader> getClickMonitorHeaderListWrapper() {
        return clickMonitorHeaders;
    }

    /**
     * When StringUtils finds the field empty, resolves baseUrl with
     * /adn_resources/adn-sdk-resources/ui-styles/tapad_banner_train_rotate.gif.
     */
    public String getBannerTrainRotateGif() {
        return StringUtils.isNotEmpty(bannerTrainRotateGif) ? bannerTrainRotateGif
                : ResourceUrls.resolve(ResourceUrls.baseUrl, UI_STYLES_PATH + "tapad_banner_train_rotate.gif");
    }

    /**
     * Same fallback rule, with the path ending in tapad_banner_waves_landscape_gif.gif.
     */
    public String getBannerWaveGif() {
        return StringUtils.isNotEmpty(bannerWaveGif) ? bannerWaveGif
                : ResourceUrls.resolve(ResourceUrls.baseUrl, UI_STYLES_PATH + "tapad_banner_waves_landscape_gif.gif");
    }

    public static class TrackBackData {
        public String trackBackId;
        public String impressionType;
    }

    public static class InteractionInfo {
        /** 1 is a download ad. */
        public int interactionType;
        public String landingUrl;
        public String deeplinkUrl;
        public int triggerStyle;
    }

    public static class AppInfo {
        public String packageName;
        public String appName;
        /**
         * Starts as an empty ImageInfo whose imageUrl is null.
         */
        public ImageInfo appIcon = new ImageInfo();
        public String versionName;
        public String supplierName;
        public String descriptionUrl;
        public String privacyPolicyUrl;
        public String permissionsUrl;
        /**
         * Both the byte count and a display text are kept; nothing here derives one from the
         * other.
         */
        public long fileSize;
        public String fileSizeText;
        public String apkUrl;
    }

    public static class ImageInfo {
        public String imageUrl;
    }

    public static class MaterialInfo {
        public String title;
        public String description;
    }

    public static class LogoInfo {
        /** 1 shows the logo icon. */
        public int logoType;
        public String logoTitle;
    }

    public static class RenderStyles {
        public int componentInfoType;
        public int bannerStyle;
    }
}
