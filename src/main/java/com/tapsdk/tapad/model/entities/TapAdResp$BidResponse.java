/*
 * Top-level protobuf-lite message for a bid reply, carrying a numeric code and message, request
 * identifiers, the list of ad objects, a device record and SDK dynamic parameters. parseFrom turns
 * raw bytes into an instance by parsing against the default instance and then checking that the
 * result is initialized. parser() returns the same lazily built parser through dynamicMethod.
 * Absent strings read as empty, the ads list as empty and adnDevice as its default instance, and
 * hasAdnDevice tells whether the device record was sent.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.ParseFailureException;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.ExtensionRegistryLite;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;
import com.tapsdk.tapad.protobuf.InvalidProtocolBufferException;

public final class TapAdResp$BidResponse extends GeneratedMessageLite<TapAdResp$BidResponse, TapAdResp$BidResponse.Builder>
  implements MessageLiteOrBuilder
{
  public static final int ADN_DEVICE_FIELD_NUMBER = 6;
  public static final int ADS_FIELD_NUMBER = 5;
  public static final int CODE_FIELD_NUMBER = 1;
  public static final int MSG_FIELD_NUMBER = 2;
  private static volatile Parser<TapAdResp$BidResponse> PARSER;
  public static final int REQUEST_ID_FIELD_NUMBER = 3;
  public static final int REQ_UUID_FIELD_NUMBER = 4;
  public static final int SDK_DYNAMIC_PARAMS_FIELD_NUMBER = 7;
  /**
   * Declared before the static block so that the registration receives a constructed instance.
   */
  private static final TapAdResp$BidResponse DEFAULT_INSTANCE = new TapAdResp$BidResponse();
  /**
   * Stays null unless the field is parsed, and hasAdnDevice reports this null check.
   */
  private TapAdReq$AdnDevice adnDevice_;
  private int code_;
  private TapAdResp$SdkParam sdkDynamicParams_;
  private String msg_ = "";
  private String requestId_ = "";
  private String reqUuid_ = "";
  /**
   * Empty when the reply carries no ads, so getAdsCount returns 0.
   */
  private Internal.ProtobufList<TapAdResp$AdObject> ads_ = emptyProtobufList();

  static
  {
    GeneratedMessageLite.registerDefaultInstance(TapAdResp$BidResponse.class, DEFAULT_INSTANCE);
  }

  public static TapAdResp$BidResponse getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static Parser<TapAdResp$BidResponse> parser()
  {
    // Goes through the dispatch, so callers get the same shared, lazily created parser the runtime
    // uses. The cast is needed because dynamicMethod returns Object.
    return (Parser) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.GET_PARSER);
  }

  public static TapAdResp$BidResponse parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    // Parses the whole array, from the start to data.length, with no extensions registered. A null
    // array fails here on data.length, and malformed bytes raise InvalidProtocolBufferException
    // from this call.
    TapAdResp$BidResponse response = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, data.length, ExtensionRegistryLite.getEmptyRegistry());
    // The true argument asks the runtime to cache the answer. dynamicMethod ignores that request
    // and always reports initialized.
    if (GeneratedMessageLite.isInitialized(response, true)) {
      return response;
    }
    // Wraps the text of a new ParseFailureException in the checked exception that parseFrom
    // declares.
    throw new InvalidProtocolBufferException(new ParseFailureException().getMessage());
  }

  // Generated-message dispatch keyed by MethodToInvoke.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
    default:
      throw new UnsupportedOperationException();
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case NEW_MUTABLE_INSTANCE:
      return new TapAdResp$BidResponse();
    case BUILD_MESSAGE_INFO:
      // Field names in field-number order, from code_ (1) to sdkDynamicParams_ (7), with
      // AdObject.class right after the repeated ads_. A renamed private field must be renamed here
      // too.
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "code_", "msg_", "requestId_", "reqUuid_", "ads_", TapAdResp$AdObject.class, "adnDevice_", "sdkDynamicParams_" });
    case NEW_BUILDER:
      return new TapAdResp$BidResponse.Builder(0);
    case GET_PARSER:
      Parser<TapAdResp$BidResponse> parser = PARSER;
      // Same double-checked locking as in the other messages, so at most one parser is published.
      if (parser == null)
        synchronized (TapAdResp$BidResponse.class)
        {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte) 1);
    }
  }

  private TapAdResp$BidResponse() {}

  public final TapAdReq$AdnDevice getAdnDevice() {
    // An absent device falls back to the shared default instance, so use hasAdnDevice to tell the
    // two apart.
    TapAdReq$AdnDevice adnDevice = this.adnDevice_;
    return adnDevice == null ? TapAdReq$AdnDevice.getDefaultInstance() : adnDevice;
  }

  public final int getAdsCount() {
    return this.ads_.size();
  }

  public final Internal.ProtobufList<TapAdResp$AdObject> getAdsList() {
    return this.ads_;
  }

  public final int getCode() {
    return this.code_;
  }

  public final String getMsg() {
    return this.msg_;
  }

  public final String getReqUuid() {
    return this.reqUuid_;
  }

  public final String getRequestId() {
    return this.requestId_;
  }

  public final boolean hasAdnDevice() {
    return this.adnDevice_ != null;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$BidResponse, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(TapAdResp$BidResponse.getDefaultInstance());
    }

    /**
     * NEW_BUILDER calls this constructor, and the argument is ignored.
     */
    public Builder(int unused)
    {
      this();
    }
  }
}
