/*
 * Single-method interface that returns a RendererInfo when asked.
 */
package com.google.android.greetings;

public interface RendererProvider {
    RendererInfo getRendererInfo();
}
