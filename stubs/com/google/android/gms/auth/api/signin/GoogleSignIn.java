package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Google Sign-In entry point, which is not served here; sign-in itself is not
 * rebuilt. The sign-in result intent carries the account under {@link #EXTRA_ACCOUNT} (a test puts
 * one there); without it the sign-in counts as cancelled.
 */
public final class GoogleSignIn {
    /** Extra of the sign-in result intent that holds the signed-in account. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /** Status code of a cancelled sign-in. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    /** The account in the result intent as a finished task, or a failed one (ApiException) without it. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account instanceof GoogleSignInAccount) {
            return Tasks.forResult((GoogleSignInAccount) account);
        }
        return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }
}
