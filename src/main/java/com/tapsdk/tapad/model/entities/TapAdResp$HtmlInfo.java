/*
 * Protobuf-lite message describing an HTML resource: a URL string, integer width and height, and a
 * long expiry value for the URL. The default instance registered in the static block backs
 * builders and the parser that dynamicMethod creates on first request. The getters only read
 * fields the parser has filled.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$HtmlInfo extends GeneratedMessageLite<TapAdResp$HtmlInfo, TapAdResp$HtmlInfo.Builder> implements MessageLiteOrBuilder {
   private static final TapAdResp$HtmlInfo DEFAULT_INSTANCE;
   public static final int HEIGHT_FIELD_NUMBER = 3;
   public static final int HTML_URL_FIELD_NUMBER = 1;
   private static volatile Parser<TapAdResp$HtmlInfo> PARSER = null;
   public static final int URL_EXPIRES_FIELD_NUMBER = 4;
   public static final int WIDTH_FIELD_NUMBER = 2;
   private int height_;
   private String htmlUrl_;
   /**
    * Kept as a long, unlike the int dimensions, so it can hold values beyond the int range.
    */
   private long urlExpires_;
   private int width_;

   static {
      DEFAULT_INSTANCE = new TapAdResp$HtmlInfo();
      GeneratedMessageLite.registerDefaultInstance(TapAdResp$HtmlInfo.class, DEFAULT_INSTANCE);
   }

   private TapAdResp$HtmlInfo() {
      // Only the string needs explicit initialization; the numeric fields default to 0, so an
      // unset size reads as 0 by 0.
      this.htmlUrl_ = "";
   }

   public static TapAdResp$HtmlInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
      switch(method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case BUILD_MESSAGE_INFO:
            // Four slots for fields 1 to 4 in number order; urlExpires_ comes last because it is
            // field 4, not because of its type.
            Object[] objects = new Object[]{"htmlUrl_", "width_", "height_", "urlExpires_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case NEW_MUTABLE_INSTANCE:
            return new TapAdResp$HtmlInfo();
         case NEW_BUILDER:
            return new TapAdResp$HtmlInfo.Builder(0);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // parser is created lazily, once
            Parser parser = PARSER;
            // Fast path: once the parser exists, callers skip the lock entirely.
            if (parser == null) {
               synchronized(TapAdResp$HtmlInfo.class) {
                  parser = PARSER;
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

   public final int getHeight() {
      return this.height_;
   }

   public final String getHtmlUrl() {
      return this.htmlUrl_;
   }

   /**
    * Returns 0 when the reply set no expiry.
    */
   public final long getUrlExpires() {
      return this.urlExpires_;
   }

   public final int getWidth() {
      return this.width_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$HtmlInfo, TapAdResp$HtmlInfo.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(TapAdResp$HtmlInfo.getDefaultInstance());
      }

      /**
       * NEW_BUILDER calls this; it chains to the private constructor, seeding the builder with the
       * default instance.
       */
      public Builder(int i) {
         this();
      }
   }
}
