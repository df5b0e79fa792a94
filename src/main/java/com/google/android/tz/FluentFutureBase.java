package com.google.android.tz;

import com.google.common.util.concurrent.AbstractFuture;

/** Base of the fluent futures. */
public abstract class FluentFutureBase extends AbstractFuture {
}
