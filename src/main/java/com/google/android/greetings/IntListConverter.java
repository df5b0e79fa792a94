/*
 * Maps a number held in an int list to the value it stands for.
 */
package com.google.android.greetings;

/**
 * Turns a number held in an int list into the value it stands for.
 */
interface IntListConverter {
    Object convert(int number);
}
