package com.google.android.greetings;

/**
 * Item held in a slot of a SlotBuffer.
 */
class SlotItem {
}
