package util;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    /** Delivery priorities, in the order of their stored numbers. */
    public enum Priority {
        DEFAULT, VERY_LOW, HIGHEST
    }

    public static Priority valueOf(int value) {
        return Priority.values()[value];
    }
}
