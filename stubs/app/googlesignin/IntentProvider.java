package app.googlesignin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the Google Sign-In client (R8-renamed; not served here); only the members
 * LoginFragment and its click listener call. {@code c()} gives the intent that starts sign-in.
 */
public final class IntentProvider {
    /** Action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;
    private final GoogleSignInOptions options;

    public IntentProvider(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** The sign-in intent, addressed to this app's package. */
    public Intent c() {
        return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
    }
}
