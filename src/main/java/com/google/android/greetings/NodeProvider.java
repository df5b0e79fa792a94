package com.google.android.greetings;

/** Provider of a node. */
public interface NodeProvider {
}
