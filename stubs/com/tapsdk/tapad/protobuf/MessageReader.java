// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. Reads protobuf bytes into a message with protobuf-javalite's CodedInputStream. The
// field numbered N is the Java field that the message class's NAME_FIELD_NUMBER = N constant names
// (NAME in lower camel case plus "_"), and that field's declared type says how to read it. Unknown
// field numbers and fields of an unexpected wire type are skipped; a field seen twice keeps the
// last value (nested messages are replaced, not merged).
package com.tapsdk.tapad.protobuf;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MessageReader {
    private static final int VARINT = 0;
    private static final int FIXED64 = 1;
    private static final int LENGTH_DELIMITED = 2;
    private static final int FIXED32 = 5;
    private static final String SUFFIX = "_FIELD_NUMBER";

    private static final Map<Class<?>, Map<Integer, Field>> FIELDS = new ConcurrentHashMap<>();

    private MessageReader() {
    }

    static GeneratedMessageLite<?, ?> parse(GeneratedMessageLite<?, ?> defaultInstance, byte[] bytes, int length)
            throws InvalidProtocolBufferException {
        try {
            return readMessage(defaultInstance, CodedInputStream.newInstance(bytes, 0, length));
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage());
            invalid.initCause(e);
            throw invalid;
        }
    }

    /** Reads fields until the end of the input or of the current limit. */
    private static GeneratedMessageLite<?, ?> readMessage(GeneratedMessageLite<?, ?> defaultInstance, CodedInputStream in)
            throws IOException {
        GeneratedMessageLite<?, ?> message = (GeneratedMessageLite<?, ?>)
                defaultInstance.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE);
        Map<Integer, Field> fields = fieldsOf(message.getClass());
        for (Field field : fields.values()) {
            if (field.getType() == Internal.ProtobufList.class) {
                set(field, message, Internal.newProtobufList());
            } else if (field.getType() == MapFieldLite.class) {
                set(field, message, MapFieldLite.newMapField());
            }
        }
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return message;
            }
            // Skipped fields are dropped here, whereas protobuf-lite keeps unknown fields with the
            // message so they survive re-serialization.
            Field field = fields.get(tag >>> 3);
            if (field == null || !readField(message, field, tag & 7, in)) {
                if (!in.skipField(tag)) {
                    throw new InvalidProtocolBufferException("unexpected end-group tag");
                }
            }
        }
    }

    /** Returns false, reading nothing, when the wire type does not fit the field. */
    @SuppressWarnings("unchecked")
    private static boolean readField(Object message, Field field, int wireType, CodedInputStream in) throws IOException {
        Class<?> type = field.getType();
        if (type == Internal.ProtobufList.class) {
            Class<?> elementType = typeArgument(field, 0);
            List<Object> list = (List<Object>) get(field, message);
            int elementWireType = wireTypeOf(elementType);
            if (wireType == LENGTH_DELIMITED && elementWireType != LENGTH_DELIMITED) {
                int oldLimit = in.pushLimit(in.readRawVarint32());
                while (in.getBytesUntilLimit() > 0) {
                    list.add(readValue(elementType, in));
                }
                in.popLimit(oldLimit);
                return true;
            }
            if (wireType != elementWireType) {
                return false;
            }
            list.add(readValue(elementType, in));
            return true;
        }
        if (type == MapFieldLite.class) {
            // A map whose key or value type is not String is skipped as a whole, while
            // protobuf-lite parses maps of any key and value type.
            if (wireType != LENGTH_DELIMITED || typeArgument(field, 0) != String.class || typeArgument(field, 1) != String.class) {
                return false;
            }
            String key = "";
            String value = "";
            int oldLimit = in.pushLimit(in.readRawVarint32());
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag == (1 << 3 | LENGTH_DELIMITED)) {
                    key = in.readString();
                } else if (tag == (2 << 3 | LENGTH_DELIMITED)) {
                    value = in.readString();
                } else if (!in.skipField(tag)) {
                    throw new InvalidProtocolBufferException("unexpected end-group tag");
                }
            }
            in.popLimit(oldLimit);
            ((Map<String, String>) get(field, message)).put(key, value);
            return true;
        }
        if (wireType != wireTypeOf(type)) {
            return false;
        }
        set(field, message, readValue(type, in));
        return true;
    }

    private static Object readValue(Class<?> type, CodedInputStream in) throws IOException {
        // Every int or long field is read as a plain int32 or int64 varint. Protobuf-lite decodes
        // sint fields with zigzag and fixed or sfixed fields as fixed-width, so such fields read
        // wrongly here or are skipped for a wire-type mismatch.
        if (type == int.class || type == Integer.class) {
            return in.readInt32();
        } else if (type == long.class || type == Long.class) {
            return in.readInt64();
        } else if (type == boolean.class || type == Boolean.class) {
            return in.readBool();
        } else if (type == float.class || type == Float.class) {
            return in.readFloat();
        } else if (type == double.class || type == Double.class) {
            return in.readDouble();
        } else if (type == String.class) {
            return in.readString();
        }
        int oldLimit = in.pushLimit(in.readRawVarint32());
        Object value = readMessage(GeneratedMessageLite.defaultInstanceOf(type), in);
        in.popLimit(oldLimit);
        return value;
    }

    private static int wireTypeOf(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return VARINT;
        } else if (type == float.class || type == Float.class) {
            return FIXED32;
        } else if (type == double.class || type == Double.class) {
            return FIXED64;
        } else if (type == String.class || GeneratedMessageLite.class.isAssignableFrom(type)) {
            return LENGTH_DELIMITED;
        }
        // A bytes (ByteString) field lands here and fails the parse, while protobuf-lite reads
        // bytes fields.
        throw new IllegalStateException("unsupported field type " + type.getName());
    }

    private static Class<?> typeArgument(Field field, int index) {
        Type type = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[index];
        if (!(type instanceof Class)) {
            throw new IllegalStateException("unsupported element type of " + field);
        }
        return (Class<?>) type;
    }

    /** Field number -> Java field, from the class's NAME_FIELD_NUMBER constants. */
    private static Map<Integer, Field> fieldsOf(Class<?> clazz) {
        Map<Integer, Field> fields = FIELDS.get(clazz);
        if (fields != null) {
            return fields;
        }
        fields = new HashMap<>();
        for (Field constant : clazz.getDeclaredFields()) {
            String name = constant.getName();
            if (!Modifier.isStatic(constant.getModifiers()) || constant.getType() != int.class || !name.endsWith(SUFFIX)) {
                continue;
            }
            StringBuilder javaName = new StringBuilder();
            for (String word : name.substring(0, name.length() - SUFFIX.length()).toLowerCase(Locale.ROOT).split("_")) {
                javaName.append(javaName.length() == 0 || word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
            }
            javaName.append('_');
            try {
                Field field = clazz.getDeclaredField(javaName.toString());
                field.setAccessible(true);
                fields.put(constant.getInt(null), field);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(clazz.getName() + "." + name + " names no field " + javaName, e);
            }
        }
        FIELDS.put(clazz, fields);
        return fields;
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
