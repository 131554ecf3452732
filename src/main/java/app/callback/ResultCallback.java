package app.callback;

import com.google.firebase.inject.Provider;

public interface ResultCallback<T> {
    /**
     * Callback that is handed the whole Provider rather than an unwrapped value.
     */
    interface Receiver<T> {
        void onResult(Provider<T> promise);
    }
}
