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
  private static final TapAdResp$CloseButtonInfo DEFAULT_INSTANCE = new TapAdResp$CloseButtonInfo();
  private int buttonStyle_;

  static
  {
    GeneratedMessageLite.registerDefaultInstance(TapAdResp$CloseButtonInfo.class, DEFAULT_INSTANCE);
  }

  public static TapAdResp$CloseButtonInfo defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static TapAdResp$CloseButtonInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Generated-message dispatch keyed by the MethodToInvoke ordinal.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method.ordinal()) {
    default:
      throw new UnsupportedOperationException();
    case 1:
      return null;
    case 3:
      return new TapAdResp$CloseButtonInfo();
    case 5:
      return DEFAULT_INSTANCE;
    case 4:
      return new TapAdResp$CloseButtonInfo.Builder(0);
    case 6:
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
    case 2:
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "buttonStyle_" });
    case 0:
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
      super(TapAdResp$CloseButtonInfo.defaultInstance());
    }

    public Builder(int unused)
    {
      this();
    }
  }
}
