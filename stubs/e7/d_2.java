package e7;

import java.io.File;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed;
 * only the members the app's code calls.
 */
public class d_2 {
    private final File root;

    public d_2(File root) {
        this.root = root;
    }

    /** The file of that name in the root directory. */
    public File b(String name) {
        return new File(root, name);
    }
}
