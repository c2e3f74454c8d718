/*
 * Single-field protobuf-lite message carrying an integer close-button style (field 1), read
 * through getButtonStyle and built, parsed and described by the runtime only through
 * dynamicMethod.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$CloseButtonInfo extends GeneratedMessageLite<TapAdResp$CloseButtonInfo, TapAdResp$CloseButtonInfo.Builder>
  implements MessageLiteOrBuilder
{
  public static final int BUTTON_STYLE_FIELD_NUMBER = 1;
  private static volatile Parser<TapAdResp$CloseButtonInfo> PARSER;
  /**
   * Must come before the static block, since static initializers run in textual order and
   * registration would otherwise get null.
   */
  private static final TapAdResp$CloseButtonInfo DEFAULT_INSTANCE = new TapAdResp$CloseButtonInfo();
  /**
   * Reads 0 when the field is absent, so "no style sent" and "style 0" cannot be told apart.
   */
  private int buttonStyle_;

  static
  {
    GeneratedMessageLite.registerDefaultInstance(TapAdResp$CloseButtonInfo.class, DEFAULT_INSTANCE);
  }

  public static TapAdResp$CloseButtonInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Generated-message dispatch keyed by MethodToInvoke.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    // Each case returns or throws, so the order of cases has no effect.
    switch (method) {
    default:
      throw new UnsupportedOperationException();
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    case NEW_MUTABLE_INSTANCE:
      return new TapAdResp$CloseButtonInfo();
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case NEW_BUILDER:
      return new TapAdResp$CloseButtonInfo.Builder(0);
    case GET_PARSER:
      // Double-checked locking: the second read under the class lock stops two threads from both
      // creating a parser.
      Parser<TapAdResp$CloseButtonInfo> parser = PARSER;
      if (parser == null)
        synchronized (TapAdResp$CloseButtonInfo.class)
        {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case BUILD_MESSAGE_INFO:
      // The only entry is the private field name, which stands for field number 1.
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "buttonStyle_" });
    case GET_MEMOIZED_IS_INITIALIZED:
      // Fixed at 1, so this message always counts as initialized.
      return Byte.valueOf((byte) 1);
    }
  }

  private TapAdResp$CloseButtonInfo() {}

  public final int getButtonStyle() {
    return this.buttonStyle_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$CloseButtonInfo, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(TapAdResp$CloseButtonInfo.getDefaultInstance());
    }

    /**
     * NEW_BUILDER calls this constructor and the argument is ignored.
     */
    public Builder(int unused)
    {
      this();
    }
  }
}
