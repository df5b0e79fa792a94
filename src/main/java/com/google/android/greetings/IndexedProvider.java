package com.google.android.greetings;

public interface IndexedProvider extends NodeProvider {
    /**
     * Node provider whose children can be fetched by integer position.
     */
    NodeProvider getChildAt(int index);
}
