/*
 * Callback that receives a raw list of items plus a hasMore flag.
 */
package com.google.android.greetings;

import java.util.List;

public interface ItemsCallback extends ListenerBase {
    void onItems(List items, boolean hasMore);
}
