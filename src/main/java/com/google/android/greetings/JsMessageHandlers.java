package com.google.android.greetings;

/** Handlers shared by the ad pages. */
final class JsMessageHandlers {
    /** Takes any message and does nothing with it. */
    static final JsMessageHandler DEFAULT_HANDLER = (target, params) -> {
    };

    private JsMessageHandlers() {
    }
}
