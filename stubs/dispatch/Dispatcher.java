package dispatch;

import app.callback.Promise;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public final class Dispatcher {
    private Dispatcher() {
    }

    /** Called with the promise once it is dispatched. */
    public interface Callback {
        void onDispatch(Promise promise);
    }
}
