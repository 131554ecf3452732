package jsonencoding;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public interface JsonDataEncoder {
    void encode(Object obj, Writer writer) throws IOException;
}
