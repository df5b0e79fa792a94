/*
 * A FrameGraph whose only state is the timestamp offset it was created with. Its Factory rejects a
 * null processor factory when the factory is constructed. Factory.create uses only
 * initialTimestampOffsetUs and stores it in the new graph, so a test can check the offset that was
 * requested.
 */
package androidx.media3.effect;

import android.content.Context;

import com.google.android.greetings.ColorSettings;
import com.google.android.greetings.DebugViewSource;
import com.google.android.greetings.EffectProcessorFactory;
import com.google.android.greetings.FrameGraph;
import com.google.android.greetings.GraphListener;
import com.google.android.greetings.VideoGraphFactory;

import java.util.List;
import java.util.concurrent.Executor;

/** Test double of the optional effect module that ReflectiveVideoGraphFactory loads by name. */
public final class PreviewingSingleInputVideoGraph implements FrameGraph {
    /**
     * Public so a test can read back the initialTimestampOffsetUs passed to Factory.create, in
     * microseconds.
     */
    public final long offsetUs;

    PreviewingSingleInputVideoGraph(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public static final class Factory implements VideoGraphFactory {
        public Factory(EffectProcessorFactory processorFactory) {
            // Failing here makes a missing processor factory show up when the factory is made,
            // before any graph is requested.
            if (processorFactory == null) {
                throw new IllegalArgumentException("no processor factory");
            }
        }

        @Override
        public FrameGraph create(Context context, ColorSettings outputColorInfo,
                ColorSettings inputColorInfo, GraphListener listener, DebugViewSource debugViewSource,
                Executor listenerExecutor, List effects, long initialTimestampOffsetUs) {
            return new PreviewingSingleInputVideoGraph(initialTimestampOffsetUs);
        }
    }
}
