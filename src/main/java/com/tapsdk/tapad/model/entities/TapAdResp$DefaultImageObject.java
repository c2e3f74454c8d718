/*
 * Protobuf-lite message holding two optional images for video ads, one for horizontal and one for
 * vertical video (fields 1 and 2). Each getter substitutes ImageInfo's default instance when its
 * field was not sent. The matching has method tells a sent image from an absent one by checking
 * the field for null. The runtime builds, parses and describes the message only through
 * dynamicMethod.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$DefaultImageObject extends GeneratedMessageLite<TapAdResp$DefaultImageObject, TapAdResp$DefaultImageObject.Builder>
  implements MessageLiteOrBuilder
{
  public static final int HORIZONTAL_VIDEO_DEFAULT_IMAGE_FIELD_NUMBER = 1;
  private static volatile Parser<TapAdResp$DefaultImageObject> PARSER;
  public static final int VERTICAL_VIDEO_DEFAULT_IMAGE_FIELD_NUMBER = 2;
  /**
   * Declared before the static block so that registration receives a real instance.
   */
  private static final TapAdResp$DefaultImageObject DEFAULT_INSTANCE = new TapAdResp$DefaultImageObject();
  /**
   * Null means absent, not empty. Only parsing sets these fields.
   */
  private TapAdResp$ImageInfo horizontalVideoDefaultImage_;
  private TapAdResp$ImageInfo verticalVideoDefaultImage_;

  static
  {
    GeneratedMessageLite.registerDefaultInstance(TapAdResp$DefaultImageObject.class, DEFAULT_INSTANCE);
  }

  public static TapAdResp$DefaultImageObject getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Generated-message dispatch keyed by MethodToInvoke.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
    default:
      throw new UnsupportedOperationException();
    case GET_PARSER:
      // Double-checked locking: the unlocked read avoids the lock once a parser exists, and the
      // locked read prevents two parsers from being created.
      Parser<TapAdResp$DefaultImageObject> parser = PARSER;
      if (parser == null)
        synchronized (TapAdResp$DefaultImageObject.class)
        {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case NEW_BUILDER:
      return new TapAdResp$DefaultImageObject.Builder(0);
    case NEW_MUTABLE_INSTANCE:
      return new TapAdResp$DefaultImageObject();
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case BUILD_MESSAGE_INFO:
      // Names in field-number order: the horizontal image is field 1 and the vertical image is
      // field 2.
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "horizontalVideoDefaultImage_", "verticalVideoDefaultImage_" });
    // Always answers 1, so initialization checks pass.
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte) 1);
    }
  }

  private TapAdResp$DefaultImageObject() {}

  public final TapAdResp$ImageInfo getHorizontalVideoDefaultImage() {
    // Example: for a message carrying only field 1, this returns the parsed image, while
    // getVerticalVideoDefaultImage returns the default ImageInfo and hasVerticalVideoDefaultImage
    // is false.
    TapAdResp$ImageInfo imageInfo = this.horizontalVideoDefaultImage_;
    return imageInfo == null ? TapAdResp$ImageInfo.getDefaultInstance() : imageInfo;
  }

  public final TapAdResp$ImageInfo getVerticalVideoDefaultImage() {
    TapAdResp$ImageInfo imageInfo = this.verticalVideoDefaultImage_;
    return imageInfo == null ? TapAdResp$ImageInfo.getDefaultInstance() : imageInfo;
  }

  /**
   * Use this rather than comparing the getter's result, since the getter never returns null.
   */
  public final boolean hasHorizontalVideoDefaultImage() {
    return this.horizontalVideoDefaultImage_ != null;
  }

  public final boolean hasVerticalVideoDefaultImage() {
    return this.verticalVideoDefaultImage_ != null;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$DefaultImageObject, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(TapAdResp$DefaultImageObject.getDefaultInstance());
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
