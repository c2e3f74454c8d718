/*
 * Carries the rules for counting an exposure as valid, parsed as a protobuf-lite message. Field 1
 * is a list of monitor type numbers, and fields 2 to 7 each hold one integer threshold. The static
 * block registers the default instance, and dynamicMethod gives the runtime message info,
 * instances, builders and a lazily cached parser. getMonitorTypesList turns the numbers into
 * ViewMonitorType constants, and each other getter returns one threshold.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.ViewMonitorType;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

import java.util.ArrayList;
import java.util.List;

public final class TapAdResp$ValidViewMonitorCondition extends
        GeneratedMessageLite<TapAdResp$ValidViewMonitorCondition, TapAdResp$ValidViewMonitorCondition.Builder> implements
        MessageLiteOrBuilder {
    public static final int AD_AREA_PERCENT_FIELD_NUMBER = 3;
    public static final int AD_DISPLAY_MILLISECONDS_FIELD_NUMBER = 6;
    public static final int AD_WIDTH_PIXEL_FIELD_NUMBER = 4;
    public static final int IMAGE_DISPLAY_MILLISECONDS_FIELD_NUMBER = 5;
    /**
     * Monitor type numbers run from 0 to 5 while the thresholds are fields 2 to 7, so type 0,
     * ViewMonitorType_screenAreaPercent, has its value in field 2; the two numberings are
     * separate.
     */
    public static final int MONITOR_TYPES_FIELD_NUMBER = 1;
    public static final int SCREEN_AREA_PERCENT_FIELD_NUMBER = 2;
    public static final int VIDEO_DISPLAY_MILLISECONDS_FIELD_NUMBER = 7;
    private static volatile Parser<TapAdResp$ValidViewMonitorCondition> PARSER = null;
    private static final TapAdResp$ValidViewMonitorCondition DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdResp$ValidViewMonitorCondition();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$ValidViewMonitorCondition.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts as the shared empty protobuf list, so an absent field 1 yields an empty type list.
     */
    private Internal.ProtobufList<Integer> monitorTypes_ = GeneratedMessageLite.emptyProtobufList();
    private int screenAreaPercent_;
    private int adAreaPercent_;
    private int adWidthPixel_;
    private int imageDisplayMilliseconds_;
    private int adDisplayMilliseconds_;
    private int videoDisplayMilliseconds_;

    /**
     * 按调用的方法返回初始化状态、消息元信息、新实例、Builder、默认实例或解析器
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                {
                    // Names follow field numbers 1 to 7 in order, and the runtime matches them by
                    // name to the fields declared here, so a renamed field must be renamed here
                    // too.
                    Object[] objects = {"monitorTypes_", "screenAreaPercent_", "adAreaPercent_", "adWidthPixel_", "imageDisplayMilliseconds_", "adDisplayMilliseconds_", "videoDisplayMilliseconds_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$ValidViewMonitorCondition();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        // Locking on the class with a second read keeps a single parser even when
                        // two threads ask at once.
                        synchronized (TapAdResp$ValidViewMonitorCondition.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private TapAdResp$ValidViewMonitorCondition() {
    }

    public static TapAdResp$ValidViewMonitorCondition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * 将判定条件编号映射为枚举，没有对应枚举的编号被跳过
     */
    public final List<ViewMonitorType> getMonitorTypesList() {
        // A new list is built on each call, so callers may change it without touching this
        // message.
        List<ViewMonitorType> types = new ArrayList<>();
        for (Integer number : this.monitorTypes_) {
            // For numbers [0, 4, 9] the result is [ViewMonitorType_screenAreaPercent,
            // ViewMonitorType_adDisplayMilliseconds], since forNumber returns null for 9.
            // Duplicates are kept, in order.
            ViewMonitorType type = ViewMonitorType.forNumber(number);
            if (type != null) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Returns 0 when the message did not set this threshold.
     */
    public final int getScreenAreaPercent() {
        return this.screenAreaPercent_;
    }

    public final int getAdAreaPercent() {
        return this.adAreaPercent_;
    }

    public final int getAdWidthPixel() {
        return this.adWidthPixel_;
    }

    public final int getImageDisplayMilliseconds() {
        return this.imageDisplayMilliseconds_;
    }

    public final int getAdDisplayMilliseconds() {
        return this.adDisplayMilliseconds_;
    }

    public final int getVideoDisplayMilliseconds() {
        return this.videoDisplayMilliseconds_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$ValidViewMonitorCondition, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$ValidViewMonitorCondition.getDefaultInstance());
        }

        /**
         * The int is ignored; NEW_BUILDER uses this public constructor.
         */
        public Builder(int i) {
            this();
        }
    }
}
