/*
 * Reports a list dialog choice as both its position and its text.
 */
package com.google.android.greetings;

/**
 * Hears which entry of a list dialog was chosen.
 */
public interface ItemSelectionListener {
    void onItemSelected(int which, String item);
}
