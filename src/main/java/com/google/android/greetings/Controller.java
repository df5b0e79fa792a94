/*
 * Contract for a named controller with counts, Registry lookup, reset and listener.
 */
package com.google.android.greetings;

public interface Controller {

    String getName();

    int indexOf(Registry queue);

    int getCount();

    int getSize();

    void reset();

    void setListener(Listener listener);
}
