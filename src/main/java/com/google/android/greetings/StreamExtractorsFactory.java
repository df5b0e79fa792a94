package com.google.android.greetings;

import android.net.Uri;

import java.util.Map;

public final class StreamExtractorsFactory implements ExtractorSource {
   public static final StreamExtractorsFactory INSTANCE = new StreamExtractorsFactory();

   private StreamExtractorsFactory() {
   }

   @Override
   public final ContainerExtractor[] createExtractors(Uri uri, Map params) {
      int flags = ExtractorFlags.DEFAULT;
      // uri and params are not read. Every call returns a new one-element array holding a fresh
      // StreamExtractor.
      return new ContainerExtractor[]{new StreamExtractor(0)};
   }
}
