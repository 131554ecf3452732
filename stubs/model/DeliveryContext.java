package model;

import util.PriorityMapping;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public abstract class DeliveryContext {
    public static Builder builder() {
        return new DeliveryContextImpl.Builder();
    }

    /** Builds a delivery context. */
    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(PriorityMapping.Priority priority);

        public abstract DeliveryContext build();
    }
}
