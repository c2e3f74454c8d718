// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. Only holds what BUILD_MESSAGE_INFO hands back; parsing reads none of it.
package com.tapsdk.tapad;

public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
