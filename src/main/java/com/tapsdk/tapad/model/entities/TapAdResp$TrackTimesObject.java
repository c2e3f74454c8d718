/*
 * Holds three counts read from a protobuf-lite message: exposure times as field 1, size times as
 * field 2 and click times as field 3. The static block registers the default instance.
 * dynamicMethod serves the runtime its message info, instances, builders and a lazily cached
 * parser, and the getters read the parsed values.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$TrackTimesObject extends
        GeneratedMessageLite<TapAdResp$TrackTimesObject, TapAdResp$TrackTimesObject.Builder> implements
        MessageLiteOrBuilder {
    public static final int CLICK_TIMES_FIELD_NUMBER = 3;
    public static final int EXPOSURE_TIMES_FIELD_NUMBER = 1;
    public static final int SIZE_TIMES_FIELD_NUMBER = 2;
    private static volatile Parser<TapAdResp$TrackTimesObject> PARSER = null;
    private static final TapAdResp$TrackTimesObject DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdResp$TrackTimesObject();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$TrackTimesObject.class, DEFAULT_INSTANCE);
    }

    /**
     * All three counts are 0 until a parse sets them, so an unset count reads as 0.
     */
    private int clickTimes_;
    private int exposureTimes_;
    private int sizeTimes_;

    /**
     * 按调用的方法返回初始化状态、消息元信息、新实例、Builder、默认实例或解析器
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so no required-field check can fail.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                {
                    // Names run in field-number order: exposure is 1, size 2 and click 3. The
                    // runtime finds fields by these names, so renaming a field needs the same
                    // change here.
                    Object[] objects = {"exposureTimes_", "sizeTimes_", "clickTimes_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$TrackTimesObject();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        // The class lock and the second read make sure only one parser is stored,
                        // even when threads race on first use.
                        synchronized (TapAdResp$TrackTimesObject.class) {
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

    private TapAdResp$TrackTimesObject() {
    }

    public static TapAdResp$TrackTimesObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads field 3, although this field is declared first among the three.
     */
    public final int getClickTimes() {
        return this.clickTimes_;
    }

    public final int getExposureTimes() {
        return this.exposureTimes_;
    }

    public final int getSizeTimes() {
        return this.sizeTimes_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$TrackTimesObject, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$TrackTimesObject.getDefaultInstance());
        }

        /**
         * The int is ignored; this public form is what NEW_BUILDER calls.
         */
        public Builder(int i) {
            this();
        }
    }
}
