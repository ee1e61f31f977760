/*
 * Encodes and decodes the reader protocol messages with their Wire adapters. Checks that messages
 * round-trip equal, that fields holding default values are left out, that fields no message knows
 * pass through unchanged, that a negative timeout takes the 32-bit varint form, that redact drops
 * only unknown fields, and that the detection result enum refuses a value it does not define.
 */
package com.stripe.bbpos.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.ProtoAdapter;
import java.io.IOException;
import okio.ByteString;
import org.junit.Test;

public class ReaderProtocolTest {
    // Field 9 as a varint of 1: a field that none of these messages knows.
    private static final byte[] UNKNOWN = {0x48, 0x01};

    /**
     * Equal after encode then decode means every field, unknown ones included, survives the round
     * trip.
     */
    private static <M> void assertRoundTrip(ProtoAdapter<M> adapter, M message) throws IOException {
        assertEquals(message, adapter.decode(adapter.encode(message)));
    }

    @Test
    public void eachMessageEncodesAndDecodesBackEqual() throws IOException {
        assertRoundTrip(StartNfcDetectionRequest.ADAPTER, new StartNfcDetectionRequest(30000, ByteString.EMPTY));
        assertRoundTrip(StartNfcDetectionResponse.ADAPTER, new StartNfcDetectionResponse(ByteString.of(UNKNOWN)));
        assertRoundTrip(RequestDisplayApplicationLabelResult.ADAPTER,
                new RequestDisplayApplicationLabelResult("VISA CREDIT", ByteString.EMPTY));
        // 0x08 is field 1 as a varint; 30000 in 7-bit groups, low first, is 0x30, 0x6A, 0x01, and
        // setting the continuation bit on all but the last gives b0 ea 01.
        assertArrayEquals(new byte[]{0x08, (byte) 0xb0, (byte) 0xea, 0x01},
                StartNfcDetectionRequest.ADAPTER.encode(new StartNfcDetectionRequest(30000, ByteString.EMPTY)));
    }

    @Test
    public void defaultsAreLeftOffAndUnknownFieldsPassThrough() throws IOException {
        // Zero, an empty label and no unknown fields are all defaults, so each message encodes to
        // no bytes.
        assertEquals(0, StartNfcDetectionRequest.ADAPTER.encode(new StartNfcDetectionRequest(0, ByteString.EMPTY)).length);
        assertEquals(0, RequestDisplayApplicationLabelResult.ADAPTER
                .encode(new RequestDisplayApplicationLabelResult("", ByteString.EMPTY)).length);
        assertEquals(0, StartNfcDetectionResponse.ADAPTER.encode(new StartNfcDetectionResponse(ByteString.EMPTY)).length);

        // Field 1 length-delimited (0x0a), length 1, the letter A, then the unknown field 9.
        byte[] labelled = {0x0a, 0x01, 0x41, 0x48, 0x01};
        RequestDisplayApplicationLabelResult label = RequestDisplayApplicationLabelResult.ADAPTER.decode(labelled);
        assertEquals("A", label.getLabel());
        // Re-encoding writes the known field first and then the kept unknown bytes, matching the
        // input byte for byte.
        assertArrayEquals(labelled, RequestDisplayApplicationLabelResult.ADAPTER.encode(label));
        assertArrayEquals(UNKNOWN, StartNfcDetectionRequest.ADAPTER.encode(StartNfcDetectionRequest.ADAPTER.decode(UNKNOWN)));
    }

    @Test
    public void aNegativeTimeoutGoesOutAsAFiveByteVarint() throws IOException {
        byte[] encoded = StartNfcDetectionRequest.ADAPTER.encode(new StartNfcDetectionRequest(-1, ByteString.EMPTY));
        // -1 is written as the 32-bit pattern 0xFFFFFFFF: four groups of seven set bits as ff,
        // then the remaining four bits as 0x0f.
        assertArrayEquals(new byte[]{0x08, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x0f}, encoded);
        assertEquals(-1, StartNfcDetectionRequest.ADAPTER.decode(encoded).getNfcCardDetectionTimeout());
    }

    @Test
    public void redactDropsOnlyTheUnknownFields() {
        ByteString unknown = ByteString.of(UNKNOWN);
        // The timeout of 5 is kept and only the unknown bytes are emptied.
        assertEquals(new StartNfcDetectionRequest(5, ByteString.EMPTY),
                StartNfcDetectionRequest.ADAPTER.redact(new StartNfcDetectionRequest(5, unknown)));
        assertEquals(new RequestDisplayApplicationLabelResult("A", ByteString.EMPTY),
                RequestDisplayApplicationLabelResult.ADAPTER.redact(new RequestDisplayApplicationLabelResult("A", unknown)));
        assertEquals(new StartNfcDetectionResponse(ByteString.EMPTY),
                StartNfcDetectionResponse.ADAPTER.redact(new StartNfcDetectionResponse(unknown)));
    }

    @Test
    public void detectionResultRoundTripsAndAnUnknownValueFails() throws IOException {
        ProtoAdapter<NfcDetectCard.Result> adapter = NfcDetectCard.Result.ADAPTER;
        // The enum encodes as a bare varint of its value, so TIMEOUT is the single byte 0x01.
        assertArrayEquals(new byte[]{0x01}, adapter.encode(NfcDetectCard.Result.TIMEOUT));
        assertEquals(NfcDetectCard.Result.TIMEOUT, adapter.decode(new byte[]{0x01}));
        assertEquals(NfcDetectCard.Result.DETECTED, adapter.decode(adapter.encode(NfcDetectCard.Result.DETECTED)));
        // 2 has no constant, so decoding it throws instead of giving null.
        assertThrows(ProtoAdapter.EnumConstantNotFoundException.class, () -> adapter.decode(new byte[]{0x02}));
    }
}
