// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. Only the members the entities call; parsing is done by MessageReader.
package com.tapsdk.tapad.protobuf;

import com.tapsdk.tapad.Parser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> {

    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** The entities switch on these ordinals, so the order matters. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    public abstract Object dynamicMethod(MethodToInvoke method);

    /** A new builder, from the message's NEW_BUILDER answer. */
    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }

    protected static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        DEFAULT_INSTANCES.put(clazz, defaultInstance);
    }

    /** The registered default instance of a message class, initializing the class if needed. */
    static GeneratedMessageLite<?, ?> defaultInstanceOf(Class<?> clazz) {
        GeneratedMessageLite<?, ?> instance = DEFAULT_INSTANCES.get(clazz);
        if (instance == null) {
            try {
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = DEFAULT_INSTANCES.get(clazz);
            if (instance == null) {
                throw new IllegalStateException("no default instance registered for " + clazz.getName());
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    protected static <E> Internal.ProtobufList<E> emptyProtobufList() {
        return (Internal.ProtobufList<E>) Internal.EMPTY_LIST;
    }

    /** Parses the first length bytes into a new message of the default instance's class. */
    @SuppressWarnings("unchecked")
    protected static <T extends GeneratedMessageLite<T, ?>> T parsePartialFrom(T defaultInstance, byte[] bytes, int length, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return (T) MessageReader.parse(defaultInstance, bytes, length);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> boolean isInitialized(T message, boolean shouldMemoize) {
        Object answer = message.dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED);
        return answer instanceof Byte && (Byte) answer == 1;
    }

    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
        protected final M defaultInstance;

        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parsePartialFrom(defaultInstance, data, data.length, ExtensionRegistryLite.getEmptyRegistry());
        }
    }
}
