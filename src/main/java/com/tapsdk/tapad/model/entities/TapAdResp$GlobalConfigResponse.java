/*
 * Protobuf-lite message for a global configuration reply. It holds a default-image object, a
 * splash timeout in milliseconds, repeated feature flags and id objects, and a notice template
 * string. It also holds three repeated string lists and a count under the countly names, a device
 * object and a dynamic-parameter object. A registered default instance backs dynamicMethod, which
 * the library calls for the field layout, new instances, builders and the lazily built parser;
 * getParser exposes that same parser. Absent nested messages stay null inside but read back as
 * their types' default instances, and the has methods tell absent from empty.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdResp$GlobalConfigResponse extends GeneratedMessageLite<TapAdResp$GlobalConfigResponse, TapAdResp$GlobalConfigResponse.Builder> implements MessageLiteOrBuilder {
   public static final int ADN_DEVICE_FIELD_NUMBER = 9;
   public static final int COUNTLY_BLACK_EVENTS_FIELD_NUMBER = 10;
   public static final int COUNTLY_COUNT_FIELD_NUMBER = 8;
   public static final int COUNTLY_EVENTS_FIELD_NUMBER = 7;
   public static final int COUNTLY_SERVERS_FIELD_NUMBER = 6;
   private static final TapAdResp$GlobalConfigResponse DEFAULT_INSTANCE;
   public static final int DEFAULT_IMAGES_FIELD_NUMBER = 1;
   public static final int FEATURE_FLAGS_FIELD_NUMBER = 3;
   public static final int LOSE_NOTICE_TEMPLATE_FIELD_NUMBER = 4;
   private static volatile Parser<TapAdResp$GlobalConfigResponse> PARSER = null;
   public static final int SDK_DYNAMIC_PARAMS_FIELD_NUMBER = 11;
   public static final int SPLASH_TIMEOUT_MILLISECOND_FIELD_NUMBER = 2;
   public static final int TAPAID_INFO_FIELD_NUMBER = 5;
   /**
    * The three nested-message fields stay null until set; the getters below substitute default
    * instances and the has methods test for null.
    */
   private TapAdReq$AdnDevice adnDevice_;
   private int countlyCount_;
   private Internal.ProtobufList<String> countlyBlackEvents_;
   private Internal.ProtobufList<String> countlyEvents_;
   private Internal.ProtobufList<String> countlyServers_;
   private TapAdResp$DefaultImageObject defaultImages_;
   private Internal.ProtobufList<TapAdResp$FeatureFlag> featureFlags_;
   private String loseNoticeTemplate_;
   private TapAdResp$SdkParam sdkDynamicParams_;
   /**
    * Plain long, so an unset timeout reads as 0 and cannot be told apart from an explicit 0.
    */
   private long splashTimeoutMillisecond_;
   private Internal.ProtobufList<TapAdResp$TapAidObject> tapaidInfo_;

   static {
      DEFAULT_INSTANCE = new TapAdResp$GlobalConfigResponse();
      GeneratedMessageLite.registerDefaultInstance(TapAdResp$GlobalConfigResponse.class, DEFAULT_INSTANCE);
   }

   /**
    * Every repeated field starts as the library's shared empty list and the template as an empty
    * string, so none of the list or string getters can return null. Nested messages are left null.
    */
   private TapAdResp$GlobalConfigResponse() {
      this.featureFlags_ = GeneratedMessageLite.emptyProtobufList();
      this.loseNoticeTemplate_ = "";
      this.tapaidInfo_ = GeneratedMessageLite.emptyProtobufList();
      this.countlyServers_ = GeneratedMessageLite.emptyProtobufList();
      this.countlyEvents_ = GeneratedMessageLite.emptyProtobufList();
      this.countlyBlackEvents_ = GeneratedMessageLite.emptyProtobufList();
   }

   public static TapAdResp$GlobalConfigResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Goes through dynamicMethod on the default instance, so it returns the same lazily created
    * parser as the GET_PARSER case.
    */
   public static Parser<TapAdResp$GlobalConfigResponse> getParser() {
      return (Parser)DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.GET_PARSER);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
      switch(method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case BUILD_MESSAGE_INFO:
            // Each class literal follows the repeated message field it types, featureFlags_ and
            // tapaidInfo_, so the library knows which message to parse each element into. The
            // names otherwise follow field numbers 1 through 11.
            Object[] objects = new Object[]{"defaultImages_", "splashTimeoutMillisecond_", "featureFlags_", TapAdResp$FeatureFlag.class, "loseNoticeTemplate_", "tapaidInfo_", TapAdResp$TapAidObject.class, "countlyServers_", "countlyEvents_", "countlyCount_", "adnDevice_", "countlyBlackEvents_", "sdkDynamicParams_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case NEW_MUTABLE_INSTANCE:
            return new TapAdResp$GlobalConfigResponse();
         case NEW_BUILDER:
            return new TapAdResp$GlobalConfigResponse.Builder(0);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // parser is created lazily, once
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(TapAdResp$GlobalConfigResponse.class) {
                  parser = PARSER;
                  // Only the first thread through the lock creates the parser; later threads see
                  // it through the volatile write.
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final boolean hasAdnDevice() {
      return this.adnDevice_ != null;
   }

   public final boolean hasDefaultImages() {
      return this.defaultImages_ != null;
   }

   public final boolean hasSdkDynamicParams() {
      return this.sdkDynamicParams_ != null;
   }

   public final TapAdReq$AdnDevice getAdnDevice() {
      // Never returns null: with no device set, callers get the TapAdReq$AdnDevice default
      // instance, so use hasAdnDevice to know whether the reply carried one.
      return this.adnDevice_ == null ? TapAdReq$AdnDevice.getDefaultInstance() : this.adnDevice_;
   }

   public final int getCountlyCount() {
      return this.countlyCount_;
   }

   public final Internal.ProtobufList getCountlyEventsList() {
      return this.countlyEvents_;
   }

   public final Internal.ProtobufList getCountlyServersList() {
      return this.countlyServers_;
   }

   public final TapAdResp$DefaultImageObject getDefaultImages() {
      return this.defaultImages_ == null ? TapAdResp$DefaultImageObject.getDefaultInstance() : this.defaultImages_;
   }

   /**
    * Hands back the internal list itself; with no flags received it is the empty list set in the
    * constructor.
    */
   public final Internal.ProtobufList getFeatureFlagsList() {
      return this.featureFlags_;
   }

   public final String getLoseNoticeTemplate() {
      return this.loseNoticeTemplate_;
   }

   public final TapAdResp$SdkParam getSdkDynamicParams() {
      return this.sdkDynamicParams_ == null ? TapAdResp$SdkParam.getDefaultInstance() : this.sdkDynamicParams_;
   }

   public final long getSplashTimeoutMillisecond() {
      return this.splashTimeoutMillisecond_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$GlobalConfigResponse, TapAdResp$GlobalConfigResponse.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(TapAdResp$GlobalConfigResponse.getDefaultInstance());
      }

      /**
       * NEW_BUILDER calls this, giving a builder seeded with the default instance.
       */
      public Builder(int i) {
         this();
      }
   }
}
