package com.google.android.greetings;

/**
 * Owner of slot buffers.
 */
class SlotRegistry {
}
