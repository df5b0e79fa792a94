/*
 * One factory method: given input and output colour settings, a listener and the executor it runs
 * on, the effects and a start offset, it builds a FrameGraph or throws VideoFrameException.
 */
package com.google.android.greetings;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

/** Creates the graph that runs video effects on frames. */
public interface VideoGraphFactory {
    FrameGraph create(Context context, ColorSettings outputColorInfo, ColorSettings inputColorInfo,
            GraphListener listener, DebugViewSource debugViewSource, Executor listenerExecutor,
            List effects, long initialTimestampOffsetUs) throws VideoFrameException;
}
