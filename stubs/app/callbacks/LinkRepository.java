package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls.
 */
public final class LinkRepository {
    public final Syncer syncer;
    public final Store store;

    public LinkRepository(Syncer syncer, Store store) {
        this.syncer = syncer;
        this.store = store;
    }

    /** Brings the store up to date. */
    public interface Syncer {
        void sync();
    }

    /** The event store the uploader reads and fills. */
    public interface Store {
        void addAll(Iterable items);

        Object load(TransportContext filter);
    }
}
