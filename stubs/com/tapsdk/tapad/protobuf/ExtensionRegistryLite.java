// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. The entities have no extensions, so there is only the empty registry.
package com.tapsdk.tapad.protobuf;

public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    private ExtensionRegistryLite() {
    }

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
