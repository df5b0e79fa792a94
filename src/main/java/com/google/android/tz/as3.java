/*
 * Builder that starts from bs3's shared DEFAULT_INSTANCE by handing it to
 * GeneratedMessageLite.Builder.
 */
package com.google.android.tz;

import com.google.android.greetings.GeneratedMessageLite;
import com.google.android.greetings.MessageLiteOrBuilder;

/** Builder of bs3. */
final class as3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    as3(Object unused) {
        super(bs3.DEFAULT_INSTANCE);
    }
}
