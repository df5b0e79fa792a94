/*
 * Checks that the static CryptoPatternHolder.setPattern writes the encrypt and skip block counts
 * into the MediaCodec.CryptoInfo the holder was built with, here 1 block encrypted, then 9
 * skipped.
 */
package com.google.android.tz;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoPatternHolderTest {
    @Test
    public void setsTheBlockPatternOnItsCryptoInfo() {
        MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        CryptoPatternHolder holder = new CryptoPatternHolder(cryptoInfo, null);
        CryptoPatternHolder.setPattern(holder, 1, 9);
        assertEquals(1, cryptoInfo.getPattern().getEncryptBlocks());
        assertEquals(9, cryptoInfo.getPattern().getSkipBlocks());
    }
}
