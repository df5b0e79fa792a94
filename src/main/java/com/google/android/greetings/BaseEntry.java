package com.google.android.greetings;

/** Base of entries. */
abstract class BaseEntry {
}
