/*
 * Carries a logo's title, status code and image as a protobuf-lite message decoded from an ad
 * response. dynamicMethod gives the runtime field metadata, fresh instances, builders and a lazily
 * created shared parser, all anchored on the single registered default instance. The image is a
 * nested message, so its getter returns a default object instead of an unset reference.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$LogoInfo extends
        GeneratedMessageLite<TapAdResp$LogoInfo, TapAdResp$LogoInfo.Builder> implements
        MessageLiteOrBuilder {
    public static final int LOGO_IMAGE_FIELD_NUMBER = 3;
    public static final int LOGO_STATUS_FIELD_NUMBER = 2;
    public static final int LOGO_TITLE_FIELD_NUMBER = 1;
    private static final TapAdResp$LogoInfo DEFAULT_INSTANCE;
    private static volatile Parser<TapAdResp$LogoInfo> PARSER;

    static {
        DEFAULT_INSTANCE = new TapAdResp$LogoInfo();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$LogoInfo.class, DEFAULT_INSTANCE);
    }

    private TapAdResp$ImageInfo logoImage_;
    private int logoStatus_;
    /**
     * Starts as an empty string so an unset title reads as "" rather than null.
     */
    private String logoTitle_ = "";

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
                    // Order follows the field numbers: title 1, status 2, image 3.
                    Object[] objects = {"logoTitle_", "logoStatus_", "logoImage_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$LogoInfo();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Reads the volatile field once into a local, so the common path, where the
                    // parser is already built, takes no lock.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$LogoInfo.class) {
                            // Checked again under the class lock, because another thread may have
                            // built and stored a parser between the first read and getting the
                            // lock; without this check two parsers could be created.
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

    private TapAdResp$LogoInfo() {
    }

    public static TapAdResp$LogoInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final TapAdResp$ImageInfo getLogoImage() {
        TapAdResp$ImageInfo logoImage = this.logoImage_;
        // logoImage_ stays null until an image is set, and in that case this returns ImageInfo's
        // default instance instead of null.
        return logoImage == null ? TapAdResp$ImageInfo.getDefaultInstance()
                : logoImage;
    }

    public final int getLogoStatus() {
        return this.logoStatus_;
    }

    public final String getLogoTitle() {
        return this.logoTitle_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$LogoInfo, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$LogoInfo.getDefaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }
}
