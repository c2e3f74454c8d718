// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. Describes a map entry's key and value types; parsing goes by the map field's Java
// type instead.
package com.tapsdk.tapad.protobuf;

public final class MapEntryLite<K, V> {
    public final WireFormat.FieldType keyType;
    public final WireFormat.FieldType valueType;

    public MapEntryLite(WireFormat.FieldType keyType, WireFormat.FieldType valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
