package app.callbacks2;

import eventmodel.EventFilter;
import eventmodel.EventParams;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls. A stored event with its row id and context.
 */
public abstract class EventRecord {
    public abstract long getId();

    public abstract EventFilter getContext();

    public abstract EventParams getEvent();
}
