package model;

import encoding.PayloadEncoding;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class EncodedData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedData(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
