/*
 * Protobuf-lite message holding a name string, a repeated list of value strings and an integer
 * mode, fields 1 to 3. The registered default instance seeds builders and the lazily created
 * parser. dynamicMethod answers the library's requests and throws for any case it does not list.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdResp$Header extends GeneratedMessageLite<TapAdResp$Header, TapAdResp$Header.Builder> implements MessageLiteOrBuilder {
   private static final TapAdResp$Header DEFAULT_INSTANCE;
   public static final int MODE_FIELD_NUMBER = 3;
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser<TapAdResp$Header> PARSER = null;
   public static final int VALUE_FIELD_NUMBER = 2;
   private int mode_;
   private String name_;
   /**
    * Repeated field: one name can carry several values, kept in received order.
    */
   private Internal.ProtobufList<String> value_;

   static {
      DEFAULT_INSTANCE = new TapAdResp$Header();
      GeneratedMessageLite.registerDefaultInstance(TapAdResp$Header.class, DEFAULT_INSTANCE);
   }

   private TapAdResp$Header() {
      this.name_ = "";
      // Starts as the shared empty list, so getValueList returns an empty list, never null, when
      // no values arrived.
      this.value_ = GeneratedMessageLite.emptyProtobufList();
   }

   public static TapAdResp$Header getDefaultInstance() {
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
            // The listing order maps field numbers: name_ is 1, value_ is 2, mode_ is 3, matching
            // the FIELD_NUMBER constants.
            Object[] objects = new Object[]{"name_", "value_", "mode_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case NEW_MUTABLE_INSTANCE:
            return new TapAdResp$Header();
         case NEW_BUILDER:
            return new TapAdResp$Header.Builder(0);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // parser is created lazily, once
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(TapAdResp$Header.class) {
                  parser = PARSER;
                  // Re-checked under the lock so concurrent callers cannot each build a parser.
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

   /**
    * An absent mode reads as 0.
    */
   public final int getMode() {
      return this.mode_;
   }

   public final String getName() {
      return this.name_;
   }

   /**
    * Returns the internal list itself, not a copy.
    */
   public final Internal.ProtobufList getValueList() {
      return this.value_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$Header, TapAdResp$Header.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(TapAdResp$Header.getDefaultInstance());
      }

      /**
       * Used by NEW_BUILDER to build a builder from the default instance.
       */
      public Builder(int i) {
         this();
      }
   }
}
