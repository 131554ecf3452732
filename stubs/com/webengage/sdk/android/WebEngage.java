package com.webengage.sdk.android;

import android.content.Context;

/**
 * Stand-in for the WebEngage analytics SDK's entry point, which is not served here. It keeps what
 * the app hands it (the application context, the push registration ID, the tracked events) in
 * memory and sends nothing over the network.
 */
public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private volatile Context context;
    private volatile String registrationId;

    private WebEngage() {
    }

    /** The SDK's set-up call, made once from the Application; keeps the application context. */
    public static void engage(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    /** Stores the push token handed over by the app. */
    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    /** The last push token handed over, or null. */
    public String getRegistrationID() {
        return registrationId;
    }

    /** The context given to engage, or null before set-up. */
    public Context getContext() {
        return context;
    }
}
