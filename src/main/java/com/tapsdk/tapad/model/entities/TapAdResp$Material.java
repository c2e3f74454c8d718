/*
 * Describes one ad creative as a protobuf-lite message: a title, subtitle and description, a type
 * code, and repeated image, video and HTML entries. The runtime builds and fills instances through
 * dynamicMethod, using the field list from BUILD_MESSAGE_INFO and a lazily created parser tied to
 * the registered default instance. Callers read the strings and lists directly. getMaterialType
 * converts the stored type code into the MaterialType enum and turns codes it does not recognize
 * into a fallback constant rather than failing.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MaterialType;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

/**
 * 广告物料信息
 */
public final class TapAdResp$Material extends
        GeneratedMessageLite<TapAdResp$Material, TapAdResp$Material.Builder> implements
        MessageLiteOrBuilder {
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int HTMLS_FIELD_NUMBER = 7;
    public static final int IMAGES_FIELD_NUMBER = 5;
    public static final int MATERIAL_TYPE_FIELD_NUMBER = 4;
    /**
     * Starts null; the GET_PARSER case creates the parser on the first request and keeps it for
     * later calls.
     */
    private static volatile Parser<TapAdResp$Material> PARSER = null;
    public static final int SUB_TITLE_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int VIDEOS_FIELD_NUMBER = 6;
    private static final TapAdResp$Material DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TapAdResp$Material();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$Material.class, DEFAULT_INSTANCE);
    }

    private int materialType_;
    private String title_ = "";
    private String subTitle_ = "";
    private String description_ = "";
    /**
     * Each repeated field starts as the runtime's shared empty list, so before anything is parsed
     * the count getters return 0 and the list getters return an empty list.
     */
    private Internal.ProtobufList<TapAdResp$ImageInfo> images_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<TapAdResp$VideoInfo> videos_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<TapAdResp$HtmlInfo> htmls_ = GeneratedMessageLite.emptyProtobufList();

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
                    // Each repeated message field name is followed by its element class, which
                    // tells the runtime what message type to parse each entry into; string and
                    // scalar fields need only the name.
                    Object[] objects = {"title_", "subTitle_", "description_", "materialType_", "images_",
                            TapAdResp$ImageInfo.class, "videos_", TapAdResp$VideoInfo.class, "",
                            TapAdResp$HtmlInfo.class};
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case NEW_MUTABLE_INSTANCE:
                return new TapAdResp$Material();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$Material.class) {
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

    private TapAdResp$Material() {
    }

    public static TapAdResp$Material getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the stored list itself, not a copy, under a raw type; the field's elements are
     * HtmlInfo.
     */
    public final Internal.ProtobufList getHtmlsList() {
        return this.htmls_;
    }

    public final Internal.ProtobufList getImagesList() {
        return this.images_;
    }

    public final Internal.ProtobufList getVideosList() {
        return this.videos_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSubTitle() {
        return this.subTitle_;
    }

    public final String getDescription() {
        return this.description_;
    }

    /**
     * The count is the list size, 0 when the response carried no images.
     */
    public final int getImagesCount() {
        return this.images_.size();
    }

    public final int getVideosCount() {
        return this.videos_.size();
    }

    /**
     * 将物料类型编号映射为枚举，未知编号返回 UNRECOGNIZED
     */
    public final MaterialType getMaterialType() {
        // Codes are matched by equality: 0 unknown, 1 image, 2 video, 3 icon, 5 multiImage, 6
        // html. Any other value, negatives included, fails every test and leaves type null. For
        // example, a stored 4 differs from 0, 1, 2, 3, 5 and 6 in turn, so type ends up null.
        int materialType_ = this.materialType_;
        MaterialType type;
        if (materialType_ != 0) {
            if (materialType_ != 1) {
                if (materialType_ != 2) {
                    if (materialType_ != 3) {
                        if (materialType_ != 5) {
                            if (materialType_ != 6) {
                                type = null;
                            } else {
                                type = MaterialType.MaterialType_html;
                            }
                        } else {
                            type = MaterialType.MaterialType_multiImage;
                        }
                    } else {
                        type = MaterialType.MaterialType_icon;
                    }
                } else {
                    type = MaterialType.MaterialType_video;
                }
            } else {
                type = MaterialType.MaterialType_image;
            }
        } else {
            type = MaterialType.MaterialType_unknown;
        }
        // Replacing null with UNRECOGNIZED means the method never returns null, whatever code is
        // stored.
        return type == null ? MaterialType.UNRECOGNIZED : type;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TapAdResp$Material, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$Material.getDefaultInstance());
        }

        /**
         * The int argument is ignored; both constructors start the builder from the default
         * instance.
         */
        public Builder(int i) {
            this();
        }
    }
}
