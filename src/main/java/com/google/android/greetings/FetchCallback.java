/*
 * Declares a start notice and a result that carries success, value, source address and response
 * info.
 */
package com.google.android.greetings;

/**
 * Hears how a remote config value was fetched: ok, the value, and the address it came from.
 */
public interface FetchCallback {
    void onStart();

    void onResult(boolean ok, Object value, String url, ResponseInfo info);
}
