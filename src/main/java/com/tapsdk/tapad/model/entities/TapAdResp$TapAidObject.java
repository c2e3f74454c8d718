/*
 * Stores two strings, a version and a tapaid value, as a protobuf-lite message read from an ad
 * response. dynamicMethod gives the runtime the field names, new instances, builders and a lazily
 * created parser, all anchored on the default instance registered at class load.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$TapAidObject extends
        GeneratedMessageLite<TapAdResp$TapAidObject, TapAdResp$TapAidObject.Builder> implements
        MessageLiteOrBuilder {
    private static final TapAdResp$TapAidObject DEFAULT_INSTANCE;
    /**
     * Null until the first GET_PARSER call creates the parser and stores it here.
     */
    private static volatile Parser<TapAdResp$TapAidObject> PARSER = null;
    public static final int TAPAID_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;

    static {
        DEFAULT_INSTANCE = new TapAdResp$TapAidObject();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$TapAidObject.class, DEFAULT_INSTANCE);
    }

    private String version_ = "";
    /**
     * Both strings start empty, so an instance not yet filled by parsing holds "" in each rather
     * than null.
     */
    private String tapaid_ = "";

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
                    // version is field 1 and tapaid is field 2, as the constants state. The names
                    // must match the declared fields exactly, because the runtime locates the
                    // fields by name.
                    Object[] objects = {"version_", "tapaid_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case NEW_MUTABLE_INSTANCE:
                // A fresh instance for each request keeps parsed data out of the shared default
                // instance.
                return new TapAdResp$TapAidObject();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$TapAidObject.class) {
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

    private TapAdResp$TapAidObject() {
    }

    public static TapAdResp$TapAidObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$TapAidObject, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            // Every builder starts from the shared default instance rather than from an empty
            // object of its own.
            super(TapAdResp$TapAidObject.getDefaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }
}
