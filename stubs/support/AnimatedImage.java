package support;

import java.nio.ByteBuffer;

/**
 * Stand-in for a library-internal type of the image-loading library that R8 renamed;
 * only the members the app's code calls.
 */
public class AnimatedImage {
    public final State state;

    public AnimatedImage(ByteBuffer data) {
        this.state = new State(new FrameLoader(new Decoder(data)));
    }

    /** The image's state, holding its frame loader. */
    public static final class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    /** The frame loader, holding the decoder. */
    public static final class FrameLoader {
        public final Decoder decoder;

        FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    /** The decoder, holding the encoded image data. */
    public static final class Decoder {
        private final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }

        public ByteBuffer getData() {
            return data;
        }
    }
}
