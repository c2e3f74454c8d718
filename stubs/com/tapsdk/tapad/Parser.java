// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project: what parser() / getParser() hand out.
package com.tapsdk.tapad;

import com.tapsdk.tapad.protobuf.InvalidProtocolBufferException;

public interface Parser<T> {
    T parseFrom(byte[] data) throws InvalidProtocolBufferException;
}
