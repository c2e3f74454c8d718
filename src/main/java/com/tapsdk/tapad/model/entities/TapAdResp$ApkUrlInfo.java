package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$ApkUrlInfo extends
        GeneratedMessageLite<TapAdResp$ApkUrlInfo, TapAdResp$ApkUrlInfo.Builder> implements
        MessageLiteOrBuilder {
    private static volatile Parser<TapAdResp$ApkUrlInfo> PARSER = null;
    private static final TapAdResp$ApkUrlInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdResp$ApkUrlInfo();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$ApkUrlInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * 按调用方法的序号返回初始化状态、消息元信息、新实例、Builder、默认实例或解析器
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objects = {};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new TapAdResp$ApkUrlInfo();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$ApkUrlInfo.class) {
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

    private TapAdResp$ApkUrlInfo() {
    }

    public static TapAdResp$ApkUrlInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$ApkUrlInfo, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$ApkUrlInfo.getDefaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }
}
