/*
 * Holds one Context, set at construction and exposed as a public field.
 */
package app.dialog;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
