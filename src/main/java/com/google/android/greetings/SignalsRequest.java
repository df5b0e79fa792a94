package com.google.android.greetings;

/** What signals are asked of the remote signals service. */
public class SignalsRequest {
}
