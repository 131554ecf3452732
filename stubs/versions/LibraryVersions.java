package versions;

/**
 * Stand-in, under the name the app's code uses, for firebase-common's LibraryVersionComponent.VersionExtractor;
 * only the members the app's code calls.
 */
public final class LibraryVersions {
    private LibraryVersions() {
    }

    /** Reads a version value from the given object. */
    public interface ValueExtractor<T> {
        String extract(T context);
    }
}
