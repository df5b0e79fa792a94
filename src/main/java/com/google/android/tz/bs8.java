package com.google.android.tz;

import android.media.MediaCodec;

final class bs8 {
    private final MediaCodec.CryptoInfo a;
    private final MediaCodec.CryptoInfo.Pattern b;

    static void
    a(bs8 holder, int encryptBlocks, int clearBlocks) {
        holder.b.set(encryptBlocks, clearBlocks);
        holder.a.setPattern(holder.b);
    }

    bs8(MediaCodec.CryptoInfo cryptoInfo, wr8 nonprivatefinal) {
        this.a = cryptoInfo;
        this.b = zr8.a(0, 0);
    }
}
