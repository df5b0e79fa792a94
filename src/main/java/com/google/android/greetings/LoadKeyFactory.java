/*
 * Builds a LoadKey from a Glide request's model, signature, target size, transformations, decoded
 * and transcode classes and options, passing each argument through unchanged.
 */
package com.google.android.greetings;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.util.Map;

class LoadKeyFactory {
    LoadKey build(Object model, Key signature, int width, int height, Map cachedTransformations, Class decodedResourceClass, Class transcodeClass, Options arguments) {
        return new LoadKey(model, signature, width, height, cachedTransformations, decodedResourceClass, transcodeClass, arguments);
    }
}
