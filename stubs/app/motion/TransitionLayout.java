package app.motion;

/**
 * Stand-in for a library-internal type of the constraint-layout motion library that R8 renamed;
 * only the members the app's code calls.
 */
public class TransitionLayout {
    /** Listener for transition progress, implemented by ProgressHelper. */
    public interface TransitionListener {
        void onTransitionProgress(TransitionLayout layout, int startId, int endId, float progress);

        void onTransitionStart(TransitionLayout layout, int startId, int endId);
    }
}
