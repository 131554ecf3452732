package app.adapters;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * Stand-in for the event-transport upload backend's read timeout and encoder, which CctTransportBackend keeps
 * private, and its request and response types, which are package-private in transport-backend-cct
 * (CctTransportBackend.HttpRequest/HttpResponse); only the members the app's code calls.
 */
public final class CctBackend {
    public final int readTimeout;
    public final DataEncoder encoder;

    public CctBackend(int readTimeout, DataEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    /** One upload request. */
    public static final class HttpRequest {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** One upload response. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
