/*
 * Produces split iterators for a StringSplitter over a given character sequence.
 */
package com.google.android.greetings;

import java.util.Iterator;

final class DelimiterSplitterFactory implements DelimiterSplitter {
    @Override
    public final Iterator split(StringSplitter splitter, CharSequence charSequence) {
        return new SplitIterator(this, splitter, charSequence);
    }

    /**
     * The int argument is not stored or read.
     */
    DelimiterSplitterFactory(int unused) {}
}
