package flags;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed;
 * only the members the app's code calls.
 */
public class FlagLogger {
}
