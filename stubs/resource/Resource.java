package resource;

/**
 * Stand-in for a library-internal type of the image-loading library that R8 renamed;
 * only the members the app's code calls.
 */
public interface Resource {
    Object get();
}
