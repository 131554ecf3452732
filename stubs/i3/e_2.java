package i3;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed;
 * only the members the app's code calls.
 */
public abstract class e_2 {
    /** Scheduling of one priority. */
    public abstract static class a_2 {
        /** A new builder. */
        public static a_3 a() {
            return new c.b_2();
        }

        /** Builder of a_2. */
        public abstract static class a_3 {
            /** Sets the delay. */
            public abstract a_3 b(long delta);

            /** Sets the maximum allowed delay. */
            public abstract a_3 c(long maxAllowedDelay);

            /** Builds the value. */
            public abstract a_2 a();
        }
    }

    /** Scheduling flags. */
    public enum b_2 {
        DEVICE_IDLE
    }
}
