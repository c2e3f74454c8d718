/*
 * Protobuf-lite message grouping extra header lists, one list per named purpose: the landing page
 * and monitors for view, click, deeplink open, download start, download finish, install start,
 * installed and video view. Each of the nine fields is a repeated Header that starts as an empty
 * list, so a getter for an absent field returns an empty list, never null. The runtime fills and
 * reads the lists through the field table from dynamicMethod, and the getters return those same
 * lists.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdResp$ExtHeaders extends GeneratedMessageLite<TapAdResp$ExtHeaders, TapAdResp$ExtHeaders.Builder>
  implements MessageLiteOrBuilder
{
  /**
   * Field numbers are landing 1, view 2, click 3, deeplink 4, download start 5, download finish 6,
   * install start 7, installed 8 and video view 9. The constants here are sorted by name, not by
   * number.
   */
  public static final int CLICK_MONITOR_HEADER_FIELD_NUMBER = 3;
  public static final int DOWNLOAD_FINISH_MONITOR_HEADER_FIELD_NUMBER = 6;
  public static final int DOWNLOAD_START_MONITOR_HEADER_FIELD_NUMBER = 5;
  public static final int INSTALLED_MONITOR_HEADER_FIELD_NUMBER = 8;
  public static final int INSTALL_START_MONITOR_HEADER_FIELD_NUMBER = 7;
  public static final int LANDING_HEADER_FIELD_NUMBER = 1;
  public static final int OPEN_DEEPLINK_MONITOR_HEADER_FIELD_NUMBER = 4;
  private static volatile Parser<TapAdResp$ExtHeaders> PARSER;
  public static final int VIDEO_VIEW_MONITOR_HEADER_FIELD_NUMBER = 9;
  public static final int VIEW_MONITOR_HEADER_FIELD_NUMBER = 2;
  /**
   * Must precede the static block, because static initializers run in textual order.
   */
  private static final TapAdResp$ExtHeaders DEFAULT_INSTANCE = new TapAdResp$ExtHeaders();
  /**
   * All nine lists start empty and are replaced only when headers for that field are parsed.
   */
  private Internal.ProtobufList<TapAdResp$Header> landingHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> viewMonitorHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> clickMonitorHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> openDeeplinkMonitorHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> downloadStartMonitorHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> downloadFinishMonitorHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> installStartMonitorHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> installedMonitorHeader_ = emptyProtobufList();
  private Internal.ProtobufList<TapAdResp$Header> videoViewMonitorHeader_ = emptyProtobufList();

  static
  {
    GeneratedMessageLite.registerDefaultInstance(TapAdResp$ExtHeaders.class, DEFAULT_INSTANCE);
  }

  public static TapAdResp$ExtHeaders getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Generated-message dispatch keyed by MethodToInvoke.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    // Each case returns or throws, so the order of cases has no effect.
    switch (method) {
    default:
      throw new UnsupportedOperationException();
    case GET_PARSER:
      // Double-checked locking, so that concurrent first calls publish a single parser.
      Parser<TapAdResp$ExtHeaders> parser = PARSER;
      if (parser == null)
        synchronized (TapAdResp$ExtHeaders.class)
        {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case NEW_BUILDER:
      return new TapAdResp$ExtHeaders.Builder(0);
    case NEW_MUTABLE_INSTANCE:
      return new TapAdResp$ExtHeaders();
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case BUILD_MESSAGE_INFO:
      // Nine name and class pairs in field-number order 1 to 9. Each repeated field is followed by
      // Header.class as its element type, and the names must match the private fields exactly.
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "landingHeader_", TapAdResp$Header.class, "viewMonitorHeader_", TapAdResp$Header.class, "clickMonitorHeader_", TapAdResp$Header.class, "openDeeplinkMonitorHeader_", TapAdResp$Header.class, "downloadStartMonitorHeader_", TapAdResp$Header.class, "downloadFinishMonitorHeader_", TapAdResp$Header.class, "installStartMonitorHeader_", TapAdResp$Header.class, "installedMonitorHeader_", TapAdResp$Header.class, "videoViewMonitorHeader_", TapAdResp$Header.class });
    case GET_MEMOIZED_IS_INITIALIZED:
      // Fixed at 1, so this message always counts as initialized.
      return Byte.valueOf((byte) 1);
    }
  }

  private TapAdResp$ExtHeaders() {}

  /**
   * Returns the held list itself, not a copy. The list is empty when field 2 was absent.
   */
  public final Internal.ProtobufList<TapAdResp$Header> getViewMonitorHeaderList()
  {
    return this.viewMonitorHeader_;
  }

  public final Internal.ProtobufList<TapAdResp$Header> getClickMonitorHeaderList() {
    return this.clickMonitorHeader_;
  }

  public final Internal.ProtobufList<TapAdResp$Header> getDownloadFinishMonitorHeaderList() {
    return this.downloadFinishMonitorHeader_;
  }

  public final Internal.ProtobufList<TapAdResp$Header> getDownloadStartMonitorHeaderList() {
    return this.downloadStartMonitorHeader_;
  }

  public final Internal.ProtobufList<TapAdResp$Header> getInstallStartMonitorHeaderList() {
    return this.installStartMonitorHeader_;
  }

  public final Internal.ProtobufList<TapAdResp$Header> getInstalledMonitorHeaderList() {
    return this.installedMonitorHeader_;
  }

  /**
   * The landing list is field 1, even though its getter appears later in the class.
   */
  public final Internal.ProtobufList<TapAdResp$Header> getLandingHeaderList() {
    return this.landingHeader_;
  }

  public final Internal.ProtobufList<TapAdResp$Header> getOpenDeeplinkMonitorHeaderList() {
    return this.openDeeplinkMonitorHeader_;
  }

  public final Internal.ProtobufList<TapAdResp$Header> getVideoViewMonitorHeaderList() {
    return this.videoViewMonitorHeader_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$ExtHeaders, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(TapAdResp$ExtHeaders.getDefaultInstance());
    }

    public Builder(int unused)
    {
      // NEW_BUILDER calls this constructor and the argument is ignored.
      this();
    }
  }
}
