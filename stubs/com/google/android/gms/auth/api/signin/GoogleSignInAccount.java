package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Stand-in for a signed-in Google account, which the sign-in library (not served here) would give;
 * only the fields LoginFragment reads, under the short names it uses. It replaces the same-named
 * class bundled in play-services-base. A test builds one and puts it in the sign-in result intent
 * (see GoogleSignIn).
 */
public class GoogleSignInAccount implements Serializable {
    /** Account ID. */
    public final String b;
    /** E-mail address. */
    public final String d;
    /** Display name. */
    public final String e;
    /** Photo URL, or null. */
    public final String f;

    public GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
        this.b = id;
        this.d = email;
        this.e = displayName;
        this.f = photoUrl;
    }
}
