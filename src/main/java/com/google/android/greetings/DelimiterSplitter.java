/*
 * A splitting strategy; implementations receive the calling splitter along with the text.
 */
package com.google.android.greetings;

import java.util.Iterator;

/**
 * Way of splitting text: gives the pieces of a text for a splitter.
 */
interface DelimiterSplitter {
    Iterator split(StringSplitter splitter, CharSequence charSequence);
}
