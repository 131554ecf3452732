package app.assetpack;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed;
 * only the members the app's code calls.
 */
public class HttpResult {
    /** HTTP status code. */
    public final int code;
    /** Response body, or null. */
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
