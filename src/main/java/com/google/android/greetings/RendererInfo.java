/*
 * Empty final class with no fields, methods or constructor.
 */
package com.google.android.greetings;

public final class RendererInfo {
}
