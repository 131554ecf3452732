package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Sign-In's options, which the sign-in library (not served here) would give;
 * only the members LoginFragment reads, under the short names it uses. It replaces the
 * same-named class bundled in play-services-base, whose constructor is not public. It only holds
 * the values it is built with.
 */
public class GoogleSignInOptions {
    /** The email scope. */
    public static final Scope D = new Scope("email");
    /** The profile scope. */
    public static final Scope l = new Scope("profile");
    /** The OpenID scope, added when an ID token is requested. */
    public static final Scope E = new Scope("openid");
    /** The lighter games scope, dropped when the full one (G) is present. */
    public static final Scope F = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The full games scope. */
    public static final Scope G = new Scope("https://www.googleapis.com/auth/games");

    /** The default sign-in options: user ID (OpenID) and basic profile. */
    public static final GoogleSignInOptions k = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(E, l)),
            null, false, false, false, null, null, new HashMap<>(), null);

    /** Requested scopes. */
    public final ArrayList<Scope> b;
    /** Account to sign in with, or null. */
    public final Account c;
    /** Whether an ID token is requested. */
    public final boolean d;
    /** Whether a server auth code is requested. */
    public final boolean e;
    /** Whether the auth code must be a refresh-token code. */
    public final boolean f;
    /** Server client ID, or null. */
    public final String g;
    /** Hosted domain, or null. */
    public final String h;
    /** Option extensions. */
    public final ArrayList<Object> i;
    /** Log session ID, or null. */
    public final String j;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.g = serverClientId;
        this.h = hostedDomain;
        this.i = new ArrayList<>(extensions.values());
        this.j = logSessionId;
    }

    /** Keys the extensions by their position in the list. */
    public static Map<Integer, Object> D(List<Object> extensions) {
        Map<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int index = 0; index < extensions.size(); index++) {
                map.put(index, extensions.get(index));
            }
        }
        return map;
    }
}
