package i3;

import java.util.Set;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed;
 * only the members the app's code calls.
 */
public final class c extends e_2.a_2 {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<e_2.b_2> flags;

    c(long delta, long maxAllowedDelay, Set<e_2.b_2> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    /** The builder e_2.a_2.a() hands out. */
    public static final class b_2 extends e_2.a_2.a_3 {
        private long delta;
        private long maxAllowedDelay;
        /** Flags, set directly. */
        public Set<e_2.b_2> c;

        @Override
        public e_2.a_2.a_3 b(long delta) {
            this.delta = delta;
            return this;
        }

        @Override
        public e_2.a_2.a_3 c(long maxAllowedDelay) {
            this.maxAllowedDelay = maxAllowedDelay;
            return this;
        }

        @Override
        public e_2.a_2 a() {
            return new c(delta, maxAllowedDelay, c);
        }
    }
}
