package com.google.android.greetings;

/** Registry of ad renderers. */
public interface RendererRegistry {
}
