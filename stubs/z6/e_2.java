package z6;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed;
 * only the members the app's code calls.
 */
public final class e_2 {
    private e_2() {
    }

    /** Reads the stream to its end as UTF-8 text. */
    public static String l(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
