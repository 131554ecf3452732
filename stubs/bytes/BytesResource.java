package bytes;

import resource.Resource;

/**
 * Stand-in for a library-internal type of the image-loading library that R8 renamed;
 * only the members the app's code calls.
 */
public class BytesResource implements Resource {
    private final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The bytes it was built with. */
    @Override
    public Object get() {
        return bytes;
    }
}
