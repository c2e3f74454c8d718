/*
 * Builds protobuf wire bytes by hand with CodedOutputStream and parses them with the lite message
 * classes under test. The checks cover set fields, defaults for fields not sent, repeated and map
 * fields, ignored unknown fields, packed and unpacked repeated enums, and errors on broken input.
 * message serialises whatever a Fields lambda writes, and nested messages are written as byte
 * arrays from another message call.
 */
package com.tapsdk.tapad.model.entities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import com.tapsdk.tapad.Parser;
import com.tapsdk.tapad.ViewMonitorType;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ProtobufParseTest {

    /**
     * One lambda writes a message's fields, so nested messages can be built inline.
     */
    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Field 1 is the param version (7), and each field 2 entry is a key (1) and value (2) pair,
     * giving the map {x=1, y=2}.
     */
    static byte[] sdkParams() throws IOException {
        return message(out -> {
            out.writeInt64(1, 7L);
            out.writeByteArray(2, message(e -> { e.writeString(1, "x"); e.writeString(2, "1"); }));
            out.writeByteArray(2, message(e -> { e.writeString(1, "y"); e.writeString(2, "2"); }));
        });
    }

    static byte[] bidResponse() throws IOException {
        return message(out -> {
            out.writeInt32(1, 200);
            out.writeString(2, "ok");
            out.writeString(3, "req-1");
            // Two field 5 entries: the second is an empty message but still counts, so getAdsCount
            // is 2.
            out.writeByteArray(5, message(ad -> ad.writeString(1, "first")));
            out.writeByteArray(5, new byte[0]);
            // Even an empty field 6 marks the submessage present, so hasAdnDevice is true while
            // the default instance reports false.
            out.writeByteArray(6, new byte[0]);
            out.writeByteArray(7, sdkParams());
            // Field 99 is not part of the message and must be skipped without an error.
            out.writeString(99, "unknown");
        });
    }

    @Test
    public void bidResponseComesBack() throws IOException {
        TapAdResp$BidResponse response = TapAdResp$BidResponse.parseFrom(bidResponse());
        assertEquals(200, response.getCode());
        assertEquals("ok", response.getMsg());
        assertEquals("req-1", response.getRequestId());
        // reqUuid is never written, so it reads as the empty string.
        assertEquals("", response.getReqUuid());
        assertEquals(2, response.getAdsCount());
        assertTrue(response.hasAdnDevice());
        assertFalse(TapAdResp$BidResponse.getDefaultInstance().hasAdnDevice());
        assertEquals(0, TapAdResp$BidResponse.getDefaultInstance().getAdsCount());
    }

    @Test
    public void globalConfigComesBackThroughGetParser() throws IOException {
        byte[] bytes = message(out -> {
            out.writeInt64(2, 3000L);
            out.writeByteArray(3, message(f -> { f.writeString(1, "flag"); f.writeString(2, "on"); }));
            out.writeString(4, "tpl");
            out.writeString(6, "a");
            out.writeString(6, "b");
            out.writeInt32(8, 5);
            out.writeByteArray(11, sdkParams());
        });
        TapAdResp$GlobalConfigResponse config = TapAdResp$GlobalConfigResponse.getParser().parseFrom(bytes);
        assertEquals(3000L, config.getSplashTimeoutMillisecond());
        assertEquals("tpl", config.getLoseNoticeTemplate());
        assertEquals(Arrays.asList("a", "b"), config.getCountlyServersList());
        assertEquals(5, config.getCountlyCount());
        TapAdResp$FeatureFlag flag = (TapAdResp$FeatureFlag) config.getFeatureFlagsList().get(0);
        assertEquals("flag", flag.getName());
        assertEquals("on", flag.getValue());
        Map<String, String> params = new HashMap<>();
        params.put("x", "1");
        params.put("y", "2");
        assertEquals(params, config.getSdkDynamicParams().getParamsMap());
        assertEquals(7L, config.getSdkDynamicParams().getSdkParamVersion());
        // not sent: defaults
        assertTrue(config.getCountlyEventsList().isEmpty());
        assertFalse(config.hasAdnDevice());
        // An unset message field returns the shared default instance itself, which assertSame
        // checks.
        assertSame(TapAdResp$DefaultImageObject.getDefaultInstance(), config.getDefaultImages());
        assertTrue(TapAdResp$GlobalConfigResponse.getDefaultInstance().getCountlyServersList().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void repeatedIntsPackedOrNot() throws IOException {
        byte[] bytes = message(out -> {
            // Field 1 appears once packed, with enum values 0 and 3 in one length-delimited block,
            // and once unpacked with 5; the parser merges them in order.
            out.writeByteArray(1, new byte[] {0, 3});
            out.writeInt32(1, 5);
            out.writeInt32(2, 50);
        });
        // The parser is fetched through dynamicMethod with GET_PARSER rather than through a static
        // getParser.
        Parser<TapAdResp$ValidViewMonitorCondition> parser = (Parser<TapAdResp$ValidViewMonitorCondition>)
                TapAdResp$ValidViewMonitorCondition.getDefaultInstance().dynamicMethod(GeneratedMessageLite.MethodToInvoke.GET_PARSER);
        TapAdResp$ValidViewMonitorCondition condition = parser.parseFrom(bytes);
        assertArrayEquals(new ViewMonitorType[] {ViewMonitorType.ViewMonitorType_screenAreaPercent,
                ViewMonitorType.ViewMonitorType_imageDisplayMilliseconds,
                ViewMonitorType.ViewMonitorType_videoDisplayMilliseconds}, condition.getMonitorTypesList().toArray());
        assertEquals(50, condition.getScreenAreaPercent());
    }

    @Test
    public void malformedBytesThrow() throws IOException {
        // Cutting off the last three bytes leaves the final field incomplete.
        byte[] full = bidResponse();
        assertThrows(InvalidProtocolBufferException.class,
                () -> TapAdResp$BidResponse.parseFrom(Arrays.copyOf(full, full.length - 3)));
        // 0x2A is field 5 with length-delimited type and declares 5 bytes, but only one follows.
        assertThrows(InvalidProtocolBufferException.class,
                () -> TapAdResp$BidResponse.parseFrom(new byte[] {0x2A, 0x05, 0x0A}));
        // 0x10 opens varint field 2, but both following bytes have the continuation bit set and
        // the input ends before the varint does.
        assertThrows(InvalidProtocolBufferException.class,
                () -> TapAdResp$GlobalConfigResponse.getParser().parseFrom(new byte[] {0x10, (byte) 0xFF, (byte) 0xFF}));
    }
}
