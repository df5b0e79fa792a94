/*
 * Shared, stateless factory that ignores the URI and parameters and returns a new one-element
 * array with a default-flag StreamExtractor on each call.
 */
package com.google.android.greetings;

import android.net.Uri;

import java.util.Map;

public final class StreamExtractorsFactory implements ExtractorSetFactory {
   public static final StreamExtractorsFactory INSTANCE = new StreamExtractorsFactory();

   private StreamExtractorsFactory() {
   }

   @Override
   public final MediaExtractor[] createExtractors(Uri uri, Map params) {
      return new MediaExtractor[]{new StreamExtractor(ExtractorFlags.DEFAULT)};
   }
}
