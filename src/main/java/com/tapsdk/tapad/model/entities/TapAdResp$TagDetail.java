/*
 * Represents one tag from an ad response as a protobuf-lite message, with a numeric id, display
 * text and an icon type code. The runtime parses into it through dynamicMethod, which supplies
 * field metadata, new instances, builders and a parser that is created once on demand and then
 * shared.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$TagDetail extends
        GeneratedMessageLite<TapAdResp$TagDetail, TapAdResp$TagDetail.Builder> implements
        MessageLiteOrBuilder {
    public static final int ICON_TYPE_FIELD_NUMBER = 3;
    public static final int TAG_ID_FIELD_NUMBER = 1;
    public static final int TAG_TEXT_FIELD_NUMBER = 2;
    private static final TapAdResp$TagDetail DEFAULT_INSTANCE;
    /**
     * Filled lazily by GET_PARSER under the class lock, and in this class it is never reset after
     * that.
     */
    private static volatile Parser<TapAdResp$TagDetail> PARSER;

    static {
        DEFAULT_INSTANCE = new TapAdResp$TagDetail();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$TagDetail.class, DEFAULT_INSTANCE);
    }

    private int iconType_;
    private long tagId_;
    /**
     * Initialized to "" so getTagText returns an empty string, not null, for a tag without text.
     */
    private String tagText_ = "";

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
                    // Order matches the field numbers: id 1, text 2, icon type 3.
                    Object[] objects = {"tagId_", "tagText_", "iconType_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            objects);
                }
            case NEW_MUTABLE_INSTANCE:
                // Returns a bare instance with default field values for the runtime to parse or
                // merge into. The private constructor stops outside code from calling new
                // directly.
                return new TapAdResp$TagDetail();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$TagDetail.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                // Assigned only after construction has finished, and because
                                // PARSER is volatile, a thread that sees it non-null also sees a
                                // fully built parser.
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

    private TapAdResp$TagDetail() {
    }

    public static TapAdResp$TagDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getIconType() {
        return this.iconType_;
    }

    public final long getTagId() {
        return this.tagId_;
    }

    public final String getTagText() {
        return this.tagText_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TapAdResp$TagDetail, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$TagDetail.getDefaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }
}
