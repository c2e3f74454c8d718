/*
 * Holds five integer ratios from an ad response as a protobuf-lite message, one for each named
 * logging category. The runtime drives the class through dynamicMethod: it asks for the field list
 * that maps wire data onto the private fields, for fresh instances to parse into, for builders,
 * and for a shared parser that is built on first use from the default instance. The constructor is
 * private, so instances come from the runtime or a Builder. The int getters return the stored
 * values, which stay 0 for any field absent from the input.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$LogRatio extends
        GeneratedMessageLite<TapAdResp$LogRatio, TapAdResp$LogRatio.Builder> implements
        MessageLiteOrBuilder {
    public static final int LOG_RATIO_AD_FILL_FIELD_NUMBER = 2;
    public static final int LOG_RATIO_COMPLIANCE_OPEN_FIELD_NUMBER = 4;
    public static final int LOG_RATIO_DOWNLOAD_FIELD_NUMBER = 1;
    public static final int LOG_RATIO_INSTALL_FIELD_NUMBER = 3;
    public static final int LOG_RATIO_NETWORK_STATE_FIELD_NUMBER = 5;
    private static final TapAdResp$LogRatio DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser one thread publishes under the class lock is seen fully built by
     * threads that read it without the lock.
     */
    private static volatile Parser<TapAdResp$LogRatio> PARSER;

    static {
        DEFAULT_INSTANCE = new TapAdResp$LogRatio();
        // Runs once, when the class first loads, and ties the class to its default instance so the
        // runtime can look it up by class.
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$LogRatio.class, DEFAULT_INSTANCE);
    }

    private int logRatioAdFill_;
    private int logRatioComplianceOpen_;
    private int logRatioDownload_;
    private int logRatioInstall_;
    private int logRatioNetworkState_;

    /**
     * 按调用的方法返回初始化状态、消息元信息、新实例、Builder、默认实例或解析器
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // No field is required, so the message always reports itself initialized, and the
                // SET request in the next case has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                {
                    // Names follow field-number order (download 1, ad fill 2, install 3,
                    // compliance open 4, network state 5), matching the constants above. The
                    // runtime pairs entries by position, so reordering them would change which
                    // wire field fills which member.
                    Object[] objects = {"logRatioDownload_", "logRatioAdFill_", "logRatioInstall_",
                            "logRatioComplianceOpen_", "logRatioNetworkState_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$LogRatio();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$LogRatio.class) {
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

    private TapAdResp$LogRatio() {
    }

    public static TapAdResp$LogRatio getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getLogRatioAdFill() {
        return this.logRatioAdFill_;
    }

    public final int getLogRatioComplianceOpen() {
        return this.logRatioComplianceOpen_;
    }

    public final int getLogRatioDownload() {
        return this.logRatioDownload_;
    }

    public final int getLogRatioInstall() {
        return this.logRatioInstall_;
    }

    public final int getLogRatioNetworkState() {
        return this.logRatioNetworkState_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$LogRatio, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$LogRatio.getDefaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }
}
