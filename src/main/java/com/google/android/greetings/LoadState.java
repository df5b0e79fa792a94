/*
 * Abstract base whose constructor takes Kotlin's DefaultConstructorMarker placeholder.
 */
package com.google.android.greetings;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * State of a data store's data.
 */
abstract class LoadState {
    LoadState(DefaultConstructorMarker unused) {}
}
