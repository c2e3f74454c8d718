// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. Only the field type the entities name.
package com.tapsdk.tapad.protobuf;

public final class WireFormat {
    private WireFormat() {
    }

    public enum FieldType {
        STRING
    }
}
