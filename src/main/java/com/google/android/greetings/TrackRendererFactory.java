package com.google.android.greetings;

/**
 * Abstract provider for renderer info and for creating a TrackRenderer from a render config, a
 * MediaManager and a listener.
 */
public abstract class TrackRendererFactory implements RendererProvider {
    @Override
    public abstract RendererInfo getRendererInfo();

    public abstract TrackRenderer createRenderer(
            RenderConfig renderersConfiguration,
            MediaManager mediaManager,
            RendererListener videoRendererEventListener);
}
