/*
 * Groups five integer style codes for rendering an ad (skip, install, ad space, screen orientation
 * and icon) into a protobuf-lite message read from the response. The runtime gets metadata, new
 * instances, builders and a lazily built shared parser through dynamicMethod, all keyed to the
 * default instance registered when the class loads. The getters return the stored ints unchanged,
 * with no mapping to named values, and give 0 when a field was not present.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

/**
 * 广告展示样式
 */
public final class TapAdResp$RenderStyles extends
        GeneratedMessageLite<TapAdResp$RenderStyles, TapAdResp$RenderStyles.Builder> implements
        MessageLiteOrBuilder {
    public static final int AD_SPACE_STYLE_FIELD_NUMBER = 3;
    public static final int ICON_STYLE_FIELD_NUMBER = 5;
    public static final int INSTALL_STYLE_FIELD_NUMBER = 2;
    public static final int SCREEN_ORIENTATION_FIELD_NUMBER = 4;
    public static final int SKIP_STYLE_FIELD_NUMBER = 1;
    private static volatile Parser<TapAdResp$RenderStyles> PARSER = null;
    private static final TapAdResp$RenderStyles DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdResp$RenderStyles();
        // Runs once at class load. This default instance is also the starting point for builders
        // from NEW_BUILDER and the base of the parser from GET_PARSER.
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$RenderStyles.class, DEFAULT_INSTANCE);
    }


    private int adSpaceStyle_;
    private int iconStyle_;
    private int installStyle_;
    private int screenOrientation_;
    private int skipStyle_;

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
                    // Listed by field number, skip 1 through icon 5, which is not the alphabetical
                    // order of the FIELD_NUMBER constants above; keep this positional order when
                    // adding a field.
                    Object[] objects = {"skipStyle_", "installStyle_", "adSpaceStyle_", "screenOrientation_", "iconStyle_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$RenderStyles();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$RenderStyles.class) {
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
                // A request not handled above fails with UnsupportedOperationException rather than
                // returning null.
                throw new UnsupportedOperationException();
        }
    }

    private TapAdResp$RenderStyles() {
    }

    public static TapAdResp$RenderStyles getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getAdSpaceStyle() {
        return this.adSpaceStyle_;
    }

    public final int getIconStyle() {
        return this.iconStyle_;
    }

    public final int getInstallStyle() {
        return this.installStyle_;
    }

    public final int getScreenOrientation() {
        return this.screenOrientation_;
    }

    public final int getSkipStyle() {
        return this.skipStyle_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$RenderStyles, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$RenderStyles.getDefaultInstance());
        }

        /**
         * The int argument only selects this public constructor; it delegates to the private one,
         * which seeds the builder from the default instance.
         */
        public Builder(int i) {
            this();
        }
    }
}
