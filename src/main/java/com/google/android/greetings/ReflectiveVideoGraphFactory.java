/*
 * Builds a video frame graph by loading the media3 previewing graph factory by class name at run
 * time and delegating to it. create looks up the class, constructs it with the stored effect
 * processor factory, and passes every argument through unchanged. An exception that is not already
 * a VideoFrameException is wrapped in one. The outer catch then rethrows whatever was thrown
 * through sneakyThrow, without a checked declaration.
 */
package com.google.android.greetings;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.Executor;

final class ReflectiveVideoGraphFactory implements VideoGraphFactory {
    private final EffectProcessorFactory effectProcessorFactory;

    public ReflectiveVideoGraphFactory(EffectProcessorFactory effectProcessorFactory) {
        this.effectProcessorFactory = effectProcessorFactory;
    }

    @Override
    public final FrameGraph create(
            Context context,
            ColorSettings outputColorInfo,
            ColorSettings inputColorInfo,
            GraphListener listener,
            DebugViewSource displaySize,
            Executor executor,
            List effects,
            long offsetUs) {
        try {
            // Loading by name leaves no compile-time reference to the class; if it is absent, the
            // ClassNotFoundException is wrapped in a VideoFrameException.
            try {
                Class<?> factoryClass =
                        Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory");

                Constructor<?> constructor = factoryClass.getConstructor(EffectProcessorFactory.class);

                VideoGraphFactory factory = (VideoGraphFactory) constructor.newInstance(effectProcessorFactory);
                return factory.create(
                        context,
                        outputColorInfo,
                        inputColorInfo,
                        listener,
                        displaySize,
                        executor,
                        effects,
                        offsetUs
                );

            } catch (Exception e) {
                throw e instanceof VideoFrameException
                        ? (VideoFrameException) e
                        : new VideoFrameException(e, -9223372036854775807L);
            }
        } catch (Throwable thrown) {
            // create declares no checked exceptions, so sneakyThrow lets a VideoFrameException
            // escape anyway. Its return value is never used because it always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
