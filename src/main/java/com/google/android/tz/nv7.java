package com.google.android.tz;

import com.google.common.util.concurrent.AbstractFuture;

/** Base of the fluent futures. */
public abstract class nv7 extends AbstractFuture {
}
