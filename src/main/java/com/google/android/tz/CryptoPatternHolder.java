/*
 * Keeps one reusable encryption pattern for a MediaCodec CryptoInfo, starting at zero encrypted
 * and zero clear blocks; setPattern updates the pattern and then hands it to the CryptoInfo.
 */
package com.google.android.tz;

import android.media.MediaCodec;

final class CryptoPatternHolder {
    private final MediaCodec.CryptoInfo cryptoInfo;
    private final MediaCodec.CryptoInfo.Pattern pattern;

    static void
    setPattern(CryptoPatternHolder holder, int encryptBlocks, int clearBlocks) {
        holder.pattern.set(encryptBlocks, clearBlocks);
        holder.cryptoInfo.setPattern(holder.pattern);
    }

    CryptoPatternHolder(MediaCodec.CryptoInfo cryptoInfo, CryptoPatternHolderMarker marker) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = CryptoPatterns.newPattern(0, 0);
    }
}
