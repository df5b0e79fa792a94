/*
 * Base for random-access protobuf lists, passing false to the ListBase constructor.
 */
package com.google.android.greetings;

import java.util.RandomAccess;

abstract class AbstractImmutableList extends ListBase implements RandomAccess, ProtobufList {
    protected AbstractImmutableList() {
        super(false);
    }
}
