package com.google.android.greetings;

import java.util.Map;

class LoadKeyFactory {
    LoadKey build(Object model, DataKey signature, int width, int height, Map cachedTransformations, Class decodedResourceClass, Class transcodeClass, EngineOptions arguments) {
        // Builds a new LoadKey on each call, passing the arguments in the same order.
        return new LoadKey(model, signature, width, height, cachedTransformations, decodedResourceClass, transcodeClass, arguments);
    }
}
