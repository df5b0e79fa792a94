package com.google.android.greetings;

/** What a FactoryOutput is made from. */
public interface FactoryInput {
}
