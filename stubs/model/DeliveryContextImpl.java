package model;

import util.PriorityMapping;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class DeliveryContextImpl extends DeliveryContext {
    public final String backendName;
    public final PriorityMapping.Priority priority;
    public final byte[] extras;

    DeliveryContextImpl(String backendName, PriorityMapping.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** The builder; extras is set on its field. */
    public static final class Builder extends DeliveryContext.Builder {
        private String backendName;
        private PriorityMapping.Priority priority;
        public byte[] extras;

        @Override
        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public Builder setPriority(PriorityMapping.Priority priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public DeliveryContext build() {
            return new DeliveryContextImpl(backendName, priority, extras);
        }
    }
}
