/*
 * Defines a protobuf-lite message with no fields. The static block makes the one default instance
 * and registers it with GeneratedMessageLite. dynamicMethod answers the runtime's requests for
 * instances, builders, message info and a lazily created parser.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdReq$AdnDevice extends
        GeneratedMessageLite<TapAdReq$AdnDevice, TapAdReq$AdnDevice.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<TapAdReq$AdnDevice> PARSER = null;
    private static final TapAdReq$AdnDevice DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdReq$AdnDevice();
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$AdnDevice.class, DEFAULT_INSTANCE);
    }

    /**
     * 按调用的方法返回初始化状态、消息元信息、新实例、Builder、默认实例或解析器
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1, so the message always counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                {
                    // The empty array names no fields for the runtime to read or write.
                    Object[] objects = {};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdReq$AdnDevice();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    // Double-checked locking: the volatile read skips the lock once PARSER is set,
                    // and the second read inside the lock stops two threads from each creating a
                    // parser.
                    if (parser == null) {
                        synchronized (TapAdReq$AdnDevice.class) {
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
                // Any other requested method throws.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private, so instances come only from inside this class, as through NEW_MUTABLE_INSTANCE.
     */
    private TapAdReq$AdnDevice() {
    }

    public static TapAdReq$AdnDevice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdReq$AdnDevice, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdReq$AdnDevice.getDefaultInstance());
        }

        /**
         * Public so dynamicMethod can create a builder; the int is ignored.
         */
        public Builder(int i) {
            this();
        }
    }
}
