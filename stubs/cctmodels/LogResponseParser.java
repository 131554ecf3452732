package cctmodels;

import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class LogResponseParser {
    private LogResponseParser() {
    }

    /** Reads nextRequestWaitMillis from the JSON reply; 0 when absent. */
    public static Object parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        long millis = 0L;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                millis = jsonReader.nextLong();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new LogResponse(millis);
    }
}
