package parsing;

import android.util.JsonReader;

import encoders.ReportEncoder;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public final class ReportJsonParser {
    public static final ReportEncoder ENCODER = new ReportEncoder();

    private ReportJsonParser() {
    }

    /** Reads one JSON value into an object. */
    public interface ObjectReader {
        Object readJson(JsonReader jsonReader) throws IOException;
    }

    /** Passes over one frame value; frames are not kept. */
    public static Object parseFrame(JsonReader jsonReader) {
        return skip(jsonReader);
    }

    /** Passes over one object value; objects are not kept. */
    public static Object parseObject(JsonReader jsonReader) {
        return skip(jsonReader);
    }

    private static Object skip(JsonReader jsonReader) {
        try {
            jsonReader.skipValue();
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
