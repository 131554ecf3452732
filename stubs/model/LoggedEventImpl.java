package model;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class LoggedEventImpl extends LoggedEvent {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EncodedData payload;
    public final Integer code;

    LoggedEventImpl(String transportName, long eventMillis, long uptimeMillis, EncodedData payload, Integer code) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
    }

    /** The builder; code is set on its field. */
    public static final class Builder extends LoggedEvent.Builder {
        private String transportName;
        private long eventMillis;
        private long uptimeMillis;
        private EncodedData payload;
        public Integer code;

        @Override
        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        @Override
        public Builder setEncodedPayload(EncodedData payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public LoggedEvent build() {
            return new LoggedEventImpl(transportName, eventMillis, uptimeMillis, payload, code);
        }
    }
}
