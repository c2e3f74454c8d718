// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. Repeated fields are ProtobufLists; the shared empty one refuses changes.
package com.tapsdk.tapad.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class Internal {
    private Internal() {
    }

    public interface ProtobufList<E> extends List<E> {
    }

    static final ProtobufList<Object> EMPTY_LIST = new EmptyList();

    static <E> ProtobufList<E> newProtobufList() {
        return new ArrayProtobufList<>();
    }

    private static final class ArrayProtobufList<E> extends ArrayList<E> implements ProtobufList<E> {
    }

    private static final class EmptyList extends AbstractList<Object> implements ProtobufList<Object> {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }

        @Override
        public int size() {
            return 0;
        }
    }
}
