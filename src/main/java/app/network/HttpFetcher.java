/*
 * Builds a GET URL from a base URL and URL-encoded query parameters, then reads the whole HTTPS
 * response body as UTF-8 text. fetch passes the stored url and params through appendQuery, opens
 * an HttpsURLConnection with the entries in headers and 10-second timeouts, and returns the status
 * code and body as an HttpResult. The stream and connection are released in a finally block
 * whether reading succeeds or throws.
 */
package app.network;

import android.util.Log;

import app.assetpack.HttpResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpFetcher {
    public final String url;
    public final Map<String, String> params;
    /**
     * Starts empty; whatever entries it holds when fetch runs are sent as request properties.
     */
    public final Map<String, String> headers;


    public HttpFetcher(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public final String appendQuery(String url, Map<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        // With no parameters the URL is used as it is.
        if (!iterator.hasNext()) {
            return url;
        }

        Map.Entry<String, String> entry = iterator.next();

        query.append(entry.getKey())
                .append("=")
                .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8" ) : "");

        while (iterator.hasNext()) {
            entry = iterator.next();
            query.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8" ) : "");
        }
        String result = query.toString();

        if (result.isEmpty()) {
            return url;
        }

        // An existing query is extended with '&', which is skipped when the URL already ends in
        // '&' so the separator is not doubled.
        if (url.contains("?")) {
            if (url.endsWith("&")) return url + result;
            return  url + '&' + result;
        }

        return url + "?" + result;
    }

    public HttpResult fetch() throws IOException {
        InputStream in = null;
        HttpsURLConnection urlConnection = null;
        try {
            String realUrl = appendQuery(url, params);

            // The result of this check is not used.
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);

            URL backendUrl = new URL(realUrl);
            urlConnection = (HttpsURLConnection) backendUrl.openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            // Headers have to be added before connect, since a connected HttpURLConnection refuses
            // new request properties.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }

            urlConnection.connect();

            // For status codes of 400 and up getInputStream throws an IOException, so such
            // responses leave fetch as an exception rather than as an HttpResult.
            int code = urlConnection.getResponseCode();

            String data = null;

            in = urlConnection.getInputStream();

            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

                char[] buff = new char[8 * 1024];
                int len;

                StringBuilder contents = new StringBuilder();

                // Reads 8192 chars at a time until read returns -1, appending only the len chars
                // actually read.
                while ((len = reader.read(buff)) != -1) {
                    contents.append(buff, 0, len);
                }

                data = contents.toString();
            }

            return new HttpResult(code, data);
        } finally {
            if (in != null) {
                in.close();
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
