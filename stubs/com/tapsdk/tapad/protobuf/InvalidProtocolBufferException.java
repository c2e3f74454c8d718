// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project: thrown for malformed or truncated bytes.
package com.tapsdk.tapad.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
