package app.callbacks2;

import model.DeliveryContext;
import model.LoggedEvent;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class PersistedEvent {
    public final long id;
    public final DeliveryContext context;
    public final LoggedEvent event;

    public PersistedEvent(long id, DeliveryContext context, LoggedEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
