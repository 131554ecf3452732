package app.callback;

public interface ResultCallback<T> {
    /**
     * Callback that is handed the whole Promise rather than an unwrapped value.
     */
    interface Receiver<T> {
        void onResult(Promise<T> promise);
    }
}
