package buffers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for glide's com.bumptech.glide.util.ByteBufferUtil as R8 inlined it into
 * BufferTransformer: glide keeps its buffer reference private and its SafeArray package-private,
 * so those reads cannot reach the real type. Only the members the app's code calls.
 */
public final class ByteBufferUtils {
    /** Shared scratch-buffer reference. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBufferUtils() {
    }

    /** A slice of an array: the array and the offset and limit of the slice. */
    public static final class ArraySlice {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public ArraySlice(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
