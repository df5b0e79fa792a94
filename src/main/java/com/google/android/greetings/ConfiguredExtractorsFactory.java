/*
 * Hands out one-element extractor arrays from a single shared instance, which keeps no state
 * between calls.
 */
package com.google.android.greetings;

import android.net.Uri;

import java.util.Map;

/**
 * Shared stateless factory; create extractors through the single instance.
 */
public final class ConfiguredExtractorsFactory implements ExtractorSetFactory {
    /**
     * Built once when the class loads; the private constructor keeps it the only instance.
     */
    public static final ConfiguredExtractorsFactory instance = new ConfiguredExtractorsFactory();

    private ConfiguredExtractorsFactory() {
    }

    /**
     * Always returns one new ConfiguredExtractor(0); uri and map are not read.
     */
    @Override
    public final MediaExtractor[] createExtractors(Uri uri, Map map) {
        // A fresh array and extractor on every call, so callers may keep or change them.
        return new MediaExtractor[]{new ConfiguredExtractor(ExtractorFlags.DEFAULT)};
    }
}
