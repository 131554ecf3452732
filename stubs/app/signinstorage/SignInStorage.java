package app.signinstorage;

import android.content.Context;

/**
 * Stand-in for the Google Sign-In library's internal account storage (R8-renamed; not served
 * here); only the member LoginFragment calls: the one shared instance, used as a lock.
 */
public final class SignInStorage {
    private static SignInStorage instance;

    private SignInStorage() {
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage();
        }
        return instance;
    }
}
