/*
 * Holds the app details attached to an ad response, such as identifiers, store text, icon media,
 * APK download URLs with checksum and size, and a verify-type number, as a protobuf-lite message
 * that exposes only getters. The protobuf runtime reaches the class only through dynamicMethod.
 * That method hands out the registered default instance, fresh mutable instances, builders, a
 * lazily made parser and the field table used to read and write the message. Unset strings read as
 * empty and the URL list as empty, while the image and video fields fall back to their types'
 * default instances.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.ApkVerifyType;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdResp$AppInfo extends GeneratedMessageLite<TapAdResp$AppInfo, TapAdResp$AppInfo.Builder>
  implements MessageLiteOrBuilder
{
  /**
   * Wire field numbers. Their values match the order of names in the BUILD_MESSAGE_INFO table, so
   * a new field needs both a constant and an entry at the matching position.
   */
  public static final int APK_MD5_FIELD_NUMBER = 14;
  public static final int APK_SIZE_FIELD_NUMBER = 15;
  public static final int APK_URLS_FIELD_NUMBER = 13;
  public static final int APK_VERIFY_TYPE_FIELD_NUMBER = 18;
  public static final int APP_DESC_FIELD_NUMBER = 4;
  public static final int APP_DESC_URL_FIELD_NUMBER = 17;
  public static final int APP_DEVELOPER_FIELD_NUMBER = 7;
  public static final int APP_ICON_IMAGE_FIELD_NUMBER = 11;
  public static final int APP_ICON_VIDEO_FIELD_NUMBER = 19;
  public static final int APP_ID_FIELD_NUMBER = 1;
  public static final int APP_NAME_FIELD_NUMBER = 2;
  public static final int APP_PERMISSIONS_LINK_FIELD_NUMBER = 9;
  public static final int APP_PRIVACY_POLICY_FIELD_NUMBER = 8;
  public static final int APP_SIZE_FIELD_NUMBER = 6;
  public static final int APP_VERSION_FIELD_NUMBER = 5;
  public static final int GET_DOWNLOAD_INFO_URL_FIELD_NUMBER = 16;
  public static final int ITUNES_ID_FIELD_NUMBER = 12;
  public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
  /**
   * Created on the first GET_PARSER request. Because it is volatile, a parser stored under the
   * class lock is seen fully built by threads that read it without the lock.
   */
  private static volatile Parser<TapAdResp$AppInfo> PARSER;
  public static final int TAP_SCORE_FIELD_NUMBER = 10;
  /**
   * This must stay above the static block, because static initializers run in textual order and
   * the registration would otherwise receive null.
   */
  private static final TapAdResp$AppInfo DEFAULT_INSTANCE = new TapAdResp$AppInfo();
  private long apkSize_;
  /**
   * Holds the raw number as read, and getApkVerifyType maps it, so a value outside the known range
   * is kept rather than rejected.
   */
  private int apkVerifyType_;
  private TapAdResp$ImageInfo appIconImage_;
  private TapAdResp$VideoInfo appIconVideo_;
  private long appId_;
  private long itunesId_;
  private float tapScore_;
  private String appName_ = "";
  private String packageName_ = "";
  private String appDesc_ = "";
  private String appVersion_ = "";
  private String appSize_ = "";
  private String appDeveloper_ = "";
  private String appPrivacyPolicy_ = "";
  private String appPermissionsLink_ = "";
  /**
   * Starts empty, so getApkUrlsCount is 0 when no URL entry was parsed.
   */
  private Internal.ProtobufList<TapAdResp$ApkUrlInfo> apkUrls_ = emptyProtobufList();
  private String apkMd5_ = "";
  private String getDownloadInfoUrl_ = "";
  private String appDescUrl_ = "";

  static
  {
    GeneratedMessageLite.registerDefaultInstance(TapAdResp$AppInfo.class, DEFAULT_INSTANCE);
  }

  public static TapAdResp$AppInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Generated-message dispatch keyed by MethodToInvoke.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    // Every case returns or throws, so the position of default among the cases has no effect.
    switch (method) {
    // The runtime's request to cache the initialized flag is ignored, since
    // GET_MEMOIZED_IS_INITIALIZED answers with a fixed value.
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    default:
      throw new UnsupportedOperationException();
    case BUILD_MESSAGE_INFO:
      // Private field names in ascending field-number order, from appId_ (1) to appIconVideo_
      // (19), with the element class placed right after the repeated apkUrls_. The entries name
      // fields of this class, so renaming a field or reordering entries must be mirrored here.
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "appId_", "appName_", "packageName_", "appDesc_", "appVersion_", "appSize_", "appDeveloper_", "appPrivacyPolicy_", "appPermissionsLink_", "tapScore_", "appIconImage_", "itunesId_", "apkUrls_", TapAdResp$ApkUrlInfo.class, "apkMd5_", "apkSize_", "getDownloadInfoUrl_", "appDescUrl_", "apkVerifyType_", "appIconVideo_" });
    case NEW_MUTABLE_INSTANCE:
      return new TapAdResp$AppInfo();
    case NEW_BUILDER:
      return new TapAdResp$AppInfo.Builder(0);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<TapAdResp$AppInfo> parser = PARSER;
      // Double-checked locking: the unlocked read skips the lock once a parser exists, and the
      // second read under the lock stops two racing threads from each creating one.
      if (parser == null)
        synchronized (TapAdResp$AppInfo.class)
        {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case GET_MEMOIZED_IS_INITIALIZED:
      // Always answers 1, meaning initialized, so initialization checks on this type pass.
      return Byte.valueOf((byte) 1);
    }
  }

  public final ApkVerifyType getApkVerifyType()
  {
    ApkVerifyType verifyType = null;
    // A stored 0 gives ApkVerifyType_default and 1 gives ApkVerifyType_not_verify. Any other
    // number, for example 5, leaves verifyType null and returns UNRECOGNIZED instead of failing.
    switch (this.apkVerifyType_) {
    case 0:
      verifyType = ApkVerifyType.ApkVerifyType_default;
      break;
    case 1:
      verifyType = ApkVerifyType.ApkVerifyType_not_verify;
    }
    return verifyType == null ? ApkVerifyType.UNRECOGNIZED : verifyType;
  }

  private TapAdResp$AppInfo() {}

  public final TapAdResp$VideoInfo getAppIconVideo()
  {
    // A null field means the video was not sent. The shared default instance is returned instead,
    // so this getter alone cannot tell an absent video from an empty one.
    TapAdResp$VideoInfo videoInfo = this.appIconVideo_;
    return videoInfo == null ? TapAdResp$VideoInfo.getDefaultInstance() : videoInfo;
  }

  public final long getAppId() {
    return this.appId_;
  }

  public final String getAppName() {
    return this.appName_;
  }

  public final String getAppPermissionsLink() {
    return this.appPermissionsLink_;
  }

  public final String getAppPrivacyPolicy() {
    return this.appPrivacyPolicy_;
  }

  public final String getAppSize() {
    return this.appSize_;
  }

  public final String getAppVersion() {
    return this.appVersion_;
  }

  public final String getDownloadInfoUrl() {
    return this.getDownloadInfoUrl_;
  }

  public final long getItunesId() {
    return this.itunesId_;
  }

  public final String getPackageName() {
    return this.packageName_;
  }

  public final float getTapScore() {
    return this.tapScore_;
  }

  public final String getApkMd5() {
    return this.apkMd5_;
  }

  public final long getApkSize() {
    return this.apkSize_;
  }

  public final int getApkUrlsCount() {
    return this.apkUrls_.size();
  }

  /**
   * Returns the message's own list object, not a copy.
   */
  public final Internal.ProtobufList<TapAdResp$ApkUrlInfo> getApkUrlsList() {
    return this.apkUrls_;
  }

  public final String getAppDesc() {
    return this.appDesc_;
  }

  public final String getAppDescUrl() {
    return this.appDescUrl_;
  }

  public final String getAppDeveloper() {
    return this.appDeveloper_;
  }

  public final TapAdResp$ImageInfo getAppIconImage() {
    // The same null fallback as the icon video, using ImageInfo's default instance.
    TapAdResp$ImageInfo imageInfo = this.appIconImage_;
    return imageInfo == null ? TapAdResp$ImageInfo.getDefaultInstance() : imageInfo;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$AppInfo, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      // A new builder starts from the shared default instance, not from empty state of its own.
      super(TapAdResp$AppInfo.getDefaultInstance());
    }

    /**
     * NEW_BUILDER calls this constructor. It ignores its argument and delegates to the private
     * constructor.
     */
    public Builder(int unused)
    {
      this();
    }
  }
}
