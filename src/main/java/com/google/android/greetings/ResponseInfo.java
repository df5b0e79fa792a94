package com.google.android.greetings;

/**
 * Details of a config response; the callers read none, so it carries nothing yet.
 */
public final class ResponseInfo {
}
