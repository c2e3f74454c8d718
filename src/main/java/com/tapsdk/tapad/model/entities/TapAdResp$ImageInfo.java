/*
 * Protobuf-lite message for an image: its URL string plus integer width and height. A shared
 * default instance is created and registered when the class loads. dynamicMethod uses it to
 * describe the field layout, make builders and lazily create a single parser.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$ImageInfo extends GeneratedMessageLite<TapAdResp$ImageInfo, TapAdResp$ImageInfo.Builder> implements MessageLiteOrBuilder {
   private static final TapAdResp$ImageInfo DEFAULT_INSTANCE;
   public static final int HEIGHT_FIELD_NUMBER = 3;
   public static final int IMAGE_URL_FIELD_NUMBER = 1;
   private static volatile Parser<TapAdResp$ImageInfo> PARSER = null;
   public static final int WIDTH_FIELD_NUMBER = 2;
   private int height_;
   /**
    * Set to an empty string in the constructor, so getImageUrl never returns null.
    */
   private String imageUrl_;
   private int width_;

   static {
      DEFAULT_INSTANCE = new TapAdResp$ImageInfo();
      GeneratedMessageLite.registerDefaultInstance(TapAdResp$ImageInfo.class, DEFAULT_INSTANCE);
   }

   private TapAdResp$ImageInfo() {
      this.imageUrl_ = "";
   }

   public static TapAdResp$ImageInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
      switch(method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            // No required fields are checked, so every instance is reported initialized; the SET
            // case then has nothing to record.
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case BUILD_MESSAGE_INFO:
            // Width comes before height here because they are fields 2 and 3; the listing order,
            // not the declaration order above, decides the mapping.
            Object[] objects = new Object[]{"imageUrl_", "width_", "height_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case NEW_MUTABLE_INSTANCE:
            return new TapAdResp$ImageInfo();
         case NEW_BUILDER:
            return new TapAdResp$ImageInfo.Builder(0);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // parser is created lazily, once
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(TapAdResp$ImageInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     // Built around DEFAULT_INSTANCE, which the static block sets before
                     // registering it.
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

   public final int getHeight() {
      return this.height_;
   }

   public final String getImageUrl() {
      return this.imageUrl_;
   }

   /**
    * Reads 0 when the reply gave no width.
    */
   public final int getWidth() {
      return this.width_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$ImageInfo, TapAdResp$ImageInfo.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(TapAdResp$ImageInfo.getDefaultInstance());
      }

      /**
       * Entry point for NEW_BUILDER; chains to the private constructor.
       */
      public Builder(int i) {
         this();
      }
   }
}
