/*
 * Guava AbstractIterator that yields the substrings between occurrences of the splitter's
 * separator; offset marks where the next piece starts and becomes -1 once the last piece has been
 * taken.
 */
package com.google.android.greetings;

import com.google.common.collect.AbstractIterator;

/**
 * The pieces of a text between its splitter's separators, in order.
 */
final class SplitIterator extends AbstractIterator {
    private final String text;
    private final StringSplitter splitter;
    private int offset;

    SplitIterator(DelimiterSplitter strategy, StringSplitter splitter, CharSequence text) {
        this.text = text.toString();
        this.splitter = splitter;
    }

    @Override
    protected Object computeNext() {
        // Example: "a," with ',' gives "a" (end 1, offset 2), then "" (no separator after 2, so
        // end 2 and offset -1); with omitEmptyStrings that last empty piece is skipped and
        // endOfData follows.
        while (offset != -1) {
            int start = offset;
            int end = text.indexOf(splitter.separator, start);
            if (end == -1) {
                end = text.length();
                offset = -1;
            } else {
                offset = end + 1;
            }
            if (!splitter.omitEmptyStrings || start != end) {
                return text.substring(start, end);
            }
        }
        return endOfData();
    }
}
