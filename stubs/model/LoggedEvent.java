package model;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public abstract class LoggedEvent {
    public static Builder builder() {
        return new LoggedEventImpl.Builder();
    }

    /** Builds a logged event. */
    public abstract static class Builder {
        public abstract Builder setTransportName(String transportName);

        public abstract Builder setEventMillis(long eventMillis);

        public abstract Builder setUptimeMillis(long uptimeMillis);

        public abstract Builder setEncodedPayload(EncodedData payload);

        public abstract LoggedEvent build();
    }
}
