package com.google.android.tz;

import android.media.MediaCodec;

final class zr8 {
    private zr8() {
    }

    static MediaCodec.CryptoInfo.Pattern a(int encryptBlocks, int clearBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, clearBlocks);
    }
}
