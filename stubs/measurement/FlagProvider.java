package measurement;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed;
 * only the members the app's code calls.
 */
public class FlagProvider {
    /** The shared provider. */
    public static final FlagProvider instance = new FlagProvider(new Flags(0L));

    private final Flags flags;

    public FlagProvider(Flags flags) {
        this.flags = flags;
    }

    /** The flag set it was built with. */
    public Flags get() {
        return flags;
    }

    /** A flag set holding one numeric value. */
    public static final class Flags {
        private final long value;

        public Flags(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }
}
