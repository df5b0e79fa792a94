package com.google.android.greetings;

/** Specification of a list. */
public interface ListSpec {
}
