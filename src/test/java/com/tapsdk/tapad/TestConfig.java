/*
 * Builds the protobuf bytes of a global config response by hand, one nested entry per key and
 * value. It parses them with the entity's own parser and passes the resulting sdk params to
 * ConfigStore.update.
 */
package com.tapsdk.tapad;

import com.google.protobuf.CodedOutputStream;
import com.tapsdk.tapad.model.entities.TapAdResp$GlobalConfigResponse;

import java.io.ByteArrayOutputStream;

/**
 * Feeds config values to ConfigStore as the SDK gets them: inside a global config response's sdk
 * params, parsed from bytes.
 */
public final class TestConfig {

    private TestConfig() {
    }

    /** Keys and values alternate: set("analytics_url", url, "install_verify_count", "3"). */
    public static void set(String... keysAndValues) throws Exception {
        ByteArrayOutputStream params = new ByteArrayOutputStream();
        CodedOutputStream paramsOut = CodedOutputStream.newInstance(params);
        // Reads the arguments two at a time; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            ByteArrayOutputStream entry = new ByteArrayOutputStream();
            CodedOutputStream entryOut = CodedOutputStream.newInstance(entry);
            // Each entry is a small message with the key in field 1 and the value in field 2.
            entryOut.writeString(1, keysAndValues[i]);
            entryOut.writeString(2, keysAndValues[i + 1]);
            entryOut.flush();
            // Entries are written as repeated field 2 of the params message.
            paramsOut.writeByteArray(2, entry.toByteArray());
        }
        paramsOut.flush();
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        CodedOutputStream responseOut = CodedOutputStream.newInstance(response);
        // The params message is field 11 of the response, the field that getSdkDynamicParams
        // reads.
        responseOut.writeByteArray(11, params.toByteArray());
        responseOut.flush();
        ConfigStore.getInstance().update(
                TapAdResp$GlobalConfigResponse.getParser().parseFrom(response.toByteArray()).getSdkDynamicParams());
    }
}
