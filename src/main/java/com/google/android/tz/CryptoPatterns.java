/*
 * A static factory for MediaCodec encryption patterns, built from counts of encrypted and clear
 * blocks.
 */
package com.google.android.tz;

import android.media.MediaCodec;

final class CryptoPatterns {
    private CryptoPatterns() {
    }

    static MediaCodec.CryptoInfo.Pattern newPattern(int encryptBlocks, int clearBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, clearBlocks);
    }
}
