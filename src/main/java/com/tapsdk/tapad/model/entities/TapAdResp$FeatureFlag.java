/*
 * Protobuf-lite message carrying one name string and one value string, fields 1 and 2. The static
 * block builds a shared default instance and registers it. The library then works the message only
 * through dynamicMethod, asking it for the field layout, fresh mutable instances, builders and a
 * parser that is itself built from that default instance.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$FeatureFlag extends GeneratedMessageLite<TapAdResp$FeatureFlag, TapAdResp$FeatureFlag.Builder> implements MessageLiteOrBuilder {
   private static final TapAdResp$FeatureFlag DEFAULT_INSTANCE;
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser<TapAdResp$FeatureFlag> PARSER = null;
   public static final int VALUE_FIELD_NUMBER = 2;
   private String name_;
   private String value_;

   static {
      DEFAULT_INSTANCE = new TapAdResp$FeatureFlag();
      GeneratedMessageLite.registerDefaultInstance(TapAdResp$FeatureFlag.class, DEFAULT_INSTANCE);
   }

   /**
    * Both strings start empty rather than null, so the getters never return null for a flag that
    * did not set them.
    */
   private TapAdResp$FeatureFlag() {
      this.name_ = "";
      this.value_ = "";
   }

   public static TapAdResp$FeatureFlag getDefaultInstance() {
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
            // Slot names follow field-number order, name_ for 1 and value_ for 2; swapping them
            // would parse each value into the other field.
            Object[] objects = new Object[]{"name_", "value_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case NEW_MUTABLE_INSTANCE:
            return new TapAdResp$FeatureFlag();
         case NEW_BUILDER:
            return new TapAdResp$FeatureFlag.Builder(0);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // parser is created lazily, once
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(TapAdResp$FeatureFlag.class) {
                  parser = PARSER;
                  // Second read under the class lock, so two threads racing past the first null
                  // check still share one parser.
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

   public final String getName() {
      return this.name_;
   }

   public final String getValue() {
      return this.value_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$FeatureFlag, TapAdResp$FeatureFlag.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(TapAdResp$FeatureFlag.getDefaultInstance());
      }

      /**
       * Reached from NEW_BUILDER; every builder starts from the shared default instance.
       */
      public Builder(int i) {
         this();
      }
   }
}
