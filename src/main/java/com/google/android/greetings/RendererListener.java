/*
 * Interface with no methods; implementing it adds no obligations.
 */
package com.google.android.greetings;

public interface RendererListener {
}
