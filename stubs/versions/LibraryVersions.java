package versions;

/**
 * Stand-in for a library-internal type of the app-services library that R8 renamed; only the members the
 * app's code calls.
 */
public final class LibraryVersions {
    private LibraryVersions() {
    }

    /** Reads a version value from the given object. */
    public interface ValueExtractor<T> {
        String extract(T t);
    }
}
