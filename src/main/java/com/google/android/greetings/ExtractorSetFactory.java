/*
 * Declares how to get the candidate extractors for a stream from its URI and response headers.
 */
package com.google.android.greetings;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors to try on a media stream. */
public interface ExtractorSetFactory {
    MediaExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
