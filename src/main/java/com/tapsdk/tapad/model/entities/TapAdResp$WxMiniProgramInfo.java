/*
 * Defines a protobuf-lite message type that declares no fields. All of its behaviour runs through
 * dynamicMethod, which the GeneratedMessageLite runtime calls with a MethodToInvoke to get
 * metadata, new instances, builders, the shared default instance or a parser. The static block
 * creates the single default instance and registers it before any other use, and both the Builder
 * and the lazily created parser start from that instance.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$WxMiniProgramInfo extends
        GeneratedMessageLite<TapAdResp$WxMiniProgramInfo, TapAdResp$WxMiniProgramInfo.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock below publishes
     * a fully built parser to other threads.
     */
    private static volatile Parser<TapAdResp$WxMiniProgramInfo> PARSER = null;
    private static final TapAdResp$WxMiniProgramInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdResp$WxMiniProgramInfo();
        // Registration happens during class initialization so the runtime can find the default
        // instance by class before any parse or build.
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$WxMiniProgramInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * 按调用的方法返回初始化状态、消息元信息、新实例、Builder、默认实例或解析器
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized (1) on every call, as the class has no fields
                // to check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized, so the set request is ignored.
                return null;
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {};
                    // Metadata is built around the default instance with an empty object array,
                    // matching a class that declares no fields.
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$WxMiniProgramInfo();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Reads the volatile field once into a local, then rechecks it under the class
                    // lock, so two threads racing here create at most one parser.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$WxMiniProgramInfo.class) {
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
                // The message does not support any other runtime request.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private, so instances come only from the static block, NEW_MUTABLE_INSTANCE or parsing.
     */
    private TapAdResp$WxMiniProgramInfo() {
    }

    public static TapAdResp$WxMiniProgramInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the default instance and adds no setters of its own.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$WxMiniProgramInfo, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$WxMiniProgramInfo.getDefaultInstance());
        }

        /**
         * Public entry point used by NEW_BUILDER; it only calls the private constructor.
         */
        public Builder(int i) {
            this();
        }
    }
}
