/*
 * Protobuf-lite message describing how an interaction is handled. It holds an interaction type,
 * deeplink and landing URLs, trigger, floating-layer and landing style integers, an extra string
 * and a nested mini-program object. Unlike the other messages here, it offers newBuilder and a
 * static setter that writes the interaction type straight into a given instance. The field layout,
 * instance and builder creation and the lazy parser all come from dynamicMethod working off the
 * registered default instance.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.InteractionTypeValue;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$InteractionInfo extends GeneratedMessageLite<TapAdResp$InteractionInfo, TapAdResp$InteractionInfo.Builder> implements MessageLiteOrBuilder {
   private static final TapAdResp$InteractionInfo DEFAULT_INSTANCE;
   public static final int DEEPLINK_URL_FIELD_NUMBER = 2;
   public static final int EXTRA_FIELD_NUMBER = 6;
   public static final int FLOATING_LAYER_STYLE_FIELD_NUMBER = 5;
   public static final int FLOATING_LAYER_STYLE_START_DOWNLOAD_FIELD_NUMBER = 9;
   public static final int INTERACTION_TYPE_FIELD_NUMBER = 1;
   public static final int LANDING_TYPE_FIELD_NUMBER = 7;
   public static final int LANDING_URL_FIELD_NUMBER = 3;
   private static volatile Parser<TapAdResp$InteractionInfo> PARSER = null;
   public static final int TRIGGER_STYLE_FIELD_NUMBER = 4;
   public static final int WX_MINI_PROGRAM_INFO_FIELD_NUMBER = 8;
   private int floatingLayerStyleStartDownload_;
   private int floatingLayerStyle_;
   /**
    * Stored as the raw enum number, so numbers this code does not know survive parsing and read
    * back unchanged through getInteractionType.
    */
   private int interactionType_;
   private int landingType_;
   private int triggerStyle_;
   /**
    * Null until set; getWxMiniProgramInfo substitutes the default instance.
    */
   private TapAdResp$WxMiniProgramInfo wxMiniProgramInfo_;
   private String deeplinkUrl_;
   private String landingUrl_;
   private String extra_;

   static {
      DEFAULT_INSTANCE = new TapAdResp$InteractionInfo();
      GeneratedMessageLite.registerDefaultInstance(TapAdResp$InteractionInfo.class, DEFAULT_INSTANCE);
   }

   private TapAdResp$InteractionInfo() {
      this.deeplinkUrl_ = "";
      this.landingUrl_ = "";
      this.extra_ = "";
   }

   public static TapAdResp$InteractionInfo.Builder newBuilder() {
      // createBuilder asks dynamicMethod for NEW_BUILDER, so this returns a fresh builder seeded
      // with the default instance.
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static TapAdResp$InteractionInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Writes into the given instance directly rather than through a builder, so info must be a
    * separate mutable instance. Passing the shared default would change what every
    * getDefaultInstance caller sees. A null info or interactionType throws NullPointerException.
    */
   public static void setInteractionType(TapAdResp$InteractionInfo info, InteractionTypeValue interactionType) {
      // Stores the enum's number: a value whose getNumber() is 3 leaves getInteractionType()
      // returning 3.
      info.interactionType_ = interactionType.getNumber();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
      switch(method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case BUILD_MESSAGE_INFO:
            // Nine slots in field-number order, 1 to 9; wxMiniProgramInfo_ at 8 is the only nested
            // message.
            Object[] objects = new Object[]{"interactionType_", "deeplinkUrl_", "landingUrl_", "triggerStyle_", "floatingLayerStyle_", "extra_", "landingType_", "wxMiniProgramInfo_", "floatingLayerStyleStartDownload_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case NEW_MUTABLE_INSTANCE:
            return new TapAdResp$InteractionInfo();
         case NEW_BUILDER:
            return new TapAdResp$InteractionInfo.Builder(0);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // parser is created lazily, once
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(TapAdResp$InteractionInfo.class) {
                  parser = PARSER;
                  // Checked again under the lock so only one parser is ever stored.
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

   public final TapAdResp$WxMiniProgramInfo getWxMiniProgramInfo() {
      // Never null: absent mini-program info reads as the default instance.
      return this.wxMiniProgramInfo_ == null ? TapAdResp$WxMiniProgramInfo.getDefaultInstance() : this.wxMiniProgramInfo_;
   }

   public final String getDeeplinkUrl() {
      return this.deeplinkUrl_;
   }

   public final String getExtra() {
      return this.extra_;
   }

   public final int getFloatingLayerStyle() {
      return this.floatingLayerStyle_;
   }

   public final int getFloatingLayerStyleStartDownload() {
      return this.floatingLayerStyleStartDownload_;
   }

   /**
    * Returns the raw number, not the enum; compare it against InteractionTypeValue numbers.
    */
   public final int getInteractionType() {
      return this.interactionType_;
   }

   public final int getLandingType() {
      return this.landingType_;
   }

   public final String getLandingUrl() {
      return this.landingUrl_;
   }

   public final int getTriggerStyle() {
      return this.triggerStyle_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$InteractionInfo, TapAdResp$InteractionInfo.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(TapAdResp$InteractionInfo.getDefaultInstance());
      }

      /**
       * Called by NEW_BUILDER; seeds the builder with the default instance.
       */
      public Builder(int i) {
         this();
      }
   }
}
