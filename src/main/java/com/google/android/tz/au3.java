/*
 * Builder that starts from bu3's shared DEFAULT_INSTANCE by handing it to
 * GeneratedMessageLite.Builder.
 */
package com.google.android.tz;

import com.google.android.greetings.GeneratedMessageLite;
import com.google.android.greetings.MessageLiteOrBuilder;

/** Builder of bu3. */
final class au3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    au3(Object unused) {
        super(bu3.DEFAULT_INSTANCE);
    }
}
