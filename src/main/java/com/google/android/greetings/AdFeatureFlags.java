/*
 * Holds the ads code's flag keys as shared static constants. Each key is built with its default,
 * and the default's type (boolean, long or string) is the type its reader expects. The class has
 * only static fields and a private constructor, so it is never instantiated.
 */
package com.google.android.greetings;

/** The flags of the ads code, each off (or empty) until the flag store says otherwise. */
public final class AdFeatureFlags {
    public static final FlagKey adActionsEnabled = new FlagKey(false);
    public static final FlagKey CLEARCUT_LOGGING_ENABLED = new FlagKey(false);
    public static final FlagKey LOAD_FROM_FUTURE = new FlagKey(false);
    public static final FlagKey SIGNALS_ON_EVENT_ENABLED = new FlagKey(false);
    public static final FlagKey VIEW_FACTORY_ENABLED = new FlagKey(false);
    /** Minimum time between two frame notifications of a video, in milliseconds. */
    public static final FlagKey FRAME_INTERVAL_MS = new FlagKey(0L);
    /** Click URLs: rewrite only those on ad hosts; the placeholder to replace; the query parameter to add. */
    public static final FlagKey AD_HOSTS_ONLY = new FlagKey(false);
    public static final FlagKey URL_PLACEHOLDER = new FlagKey("");
    public static final FlagKey QUERY_PARAMETER = new FlagKey("");
    /** Key of the stored values sent as signal 37. */
    public static final FlagKey BUNDLE_SIGNAL_KEY = new FlagKey("");

    /**
     * Private so the class serves only as a holder of constants.
     */
    private AdFeatureFlags() {
    }
}
