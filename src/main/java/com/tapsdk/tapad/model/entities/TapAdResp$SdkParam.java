/*
 * Holds a versioned string-to-string parameter map from an ad response as a protobuf-lite message.
 * dynamicMethod gives the runtime the field list, including the entry description the map needs,
 * plus new instances, builders and a lazily created shared parser. Callers get the version as a
 * long and the parameters through a read-only view of the stored map.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.MapEntryLite;
import com.tapsdk.tapad.protobuf.MapFieldLite;
import com.tapsdk.tapad.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class TapAdResp$SdkParam extends
        GeneratedMessageLite<TapAdResp$SdkParam, TapAdResp$SdkParam.Builder> implements
        MessageLiteOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser<TapAdResp$SdkParam> PARSER = null;
    public static final int SDK_PARAM_VERSION_FIELD_NUMBER = 1;
    private static final TapAdResp$SdkParam DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdResp$SdkParam();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$SdkParam.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts as the runtime's shared empty map field, so getParamsMap yields an empty map when no
     * parameters were sent.
     */
    private MapFieldLite<String, String> params_ = MapFieldLite.emptyMapField();
    private long sdkParamVersion_;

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
                    // The map field name is followed by its default entry, which gives the runtime
                    // the key and value wire types, both STRING, used to decode each entry.
                    Object[] objects = {"sdkParamVersion_", "params_", DefaultEntryHolder.paramsDefaultEntry};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$SdkParam();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$SdkParam.class) {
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

    private TapAdResp$SdkParam() {
    }

    public final Map<String, String> getParamsMap() {
        // Wraps the field in an unmodifiable view, so callers cannot change the message's
        // parameters through the returned map; being a view rather than a copy, it shows the
        // field's current contents.
        return Collections.unmodifiableMap(params_);
    }

    public static TapAdResp$SdkParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getSdkParamVersion() {
        return this.sdkParamVersion_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$SdkParam, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$SdkParam.getDefaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }

    /**
     * params 映射字段的默认条目
     */
    public static final class DefaultEntryHolder {
        /**
         * Kept in a nested holder so the entry is created only when the holder class is first
         * touched, which in this class happens in the BUILD_MESSAGE_INFO case, not when the
         * message class loads.
         */
        public static final MapEntryLite<String, String> paramsDefaultEntry = new MapEntryLite<>(
                WireFormat.FieldType.STRING, WireFormat.FieldType.STRING);
    }

}
