// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project: a marker interface.
package com.tapsdk.tapad;

public interface MessageLiteOrBuilder {
}
