package parsing;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import report.CrashReport;
import report.Frame;
import report.ReportFile;
import report.ThreadInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed (its report JSON
 * transform, which no served package holds); only the members the app's code calls. The JSON encoder is
 * firebase-encoders-json's own.
 */
public final class ReportJsonParser {
    /** Writes a report, its threads with their frames, and its files (contents as Base64) as JSON. */
    public static final DataEncoder ENCODER = new JsonDataEncoderBuilder()
            .registerEncoder(CrashReport.class, (CrashReport report, ObjectEncoderContext out) -> out.add("threads", report.threads).add("files", report.files))
            .registerEncoder(ThreadInfo.class, (ThreadInfo thread, ObjectEncoderContext out) -> out.add("name", thread.name)
                    .add("importance", thread.importance).add("frames", thread.frames.items))
            .registerEncoder(Frame.class, (Frame frame, ObjectEncoderContext out) -> out.add("pc", frame.pc).add("symbol", frame.symbol)
                    .add("file", frame.file).add("offset", frame.offset).add("importance", frame.importance))
            .registerEncoder(ReportFile.class, (ReportFile file, ObjectEncoderContext out) -> out.add("filename", file.filename).add("contents", file.contents))
            .ignoreNullValues(true)
            .build();

    private ReportJsonParser() {
    }

    /** Reads one JSON value into an object. */
    public interface ObjectReader {
        Object readJson(JsonReader jsonReader) throws IOException;
    }

    /** Reads one frame object: pc, symbol, file, offset and importance; other names are passed over. */
    public static Object parseFrame(JsonReader jsonReader) {
        try {
            Long pc = null;
            String symbol = null;
            String file = null;
            Long offset = null;
            Integer importance = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "pc": pc = jsonReader.nextLong(); break;
                    case "symbol": symbol = jsonReader.nextString(); break;
                    case "file": file = jsonReader.nextString(); break;
                    case "offset": offset = jsonReader.nextLong(); break;
                    case "importance": importance = jsonReader.nextInt(); break;
                    default: jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new Frame(pc, symbol, file, offset, importance);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads one JSON object into a map of its names and values, nested objects and arrays included. */
    public static Object parseObject(JsonReader jsonReader) {
        try {
            return readValue(jsonReader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads one value: an object as a map, an array as a list, a number as a Long or Double. */
    private static Object readValue(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> object = new LinkedHashMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    object.put(jsonReader.nextName(), readValue(jsonReader));
                }
                jsonReader.endObject();
                return object;
            case BEGIN_ARRAY:
                List<Object> array = new ArrayList<>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    array.add(readValue(jsonReader));
                }
                jsonReader.endArray();
                return array;
            case NUMBER:
                String number = jsonReader.nextString();
                return number.matches("-?\\d{1,18}") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                return jsonReader.nextString();
        }
    }
}
