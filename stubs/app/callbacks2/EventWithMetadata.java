package app.callbacks2;

import eventmodel.EventFilter;
import eventmodel.EventParams;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls. A stored event rebuilt with its metadata.
 */
public final class EventWithMetadata extends EventRecord {
    private final long id;
    private final EventFilter context;
    private final EventParams event;

    public EventWithMetadata(long id, EventFilter context, EventParams event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public EventFilter getContext() {
        return context;
    }

    @Override
    public EventParams getEvent() {
        return event;
    }
}
