/*
 * Holds the settings of an AES-GCM key for Tink: a key size in bytes and a variant, with IV and
 * tag sizes fixed at 12 and 16 bytes. Instances are made only through the package-private
 * constructor and never change afterwards. equals, hashCode and toString all read the key size and
 * variant together with the fixed sizes, so two instances with the same key size and variant are
 * equal and hash alike.
 */
package com.google.android.greetings;

import com.google.crypto.tink.aead.AeadParameters;

import java.util.Arrays;

public final class AesGcmParameters extends AeadParameters {
    private final int keySizeBytes;
    private final int ivSizeBytes;
    private final int tagSizeBytes;
    private final AesGcmVariant variant;

    AesGcmParameters(int keySizeBytes, int ivSize, int tagSize, AesGcmVariant variant, AesGcmAccessMarker marker) {
        this.keySizeBytes = keySizeBytes;
        // The IV and tag sizes are always 12 and 16 bytes, whatever values the ivSize and tagSize
        // arguments carry.
        this.ivSizeBytes = 12;
        this.tagSizeBytes = 16;
        this.variant = variant;
    }

    public final int getKeySizeBytes() {
        return this.keySizeBytes;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Keys with the NO_PREFIX variant need no ID, and every other variant does.
        return this.variant != AesGcmVariant.NO_PREFIX;
    }

    public final AesGcmVariant getVariant() {
        return this.variant;
    }

    public final boolean equals(Object object) {
        if (!(object instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters parameters = (AesGcmParameters) object;
        return parameters.keySizeBytes == this.keySizeBytes
                && parameters.ivSizeBytes == 12
                && parameters.tagSizeBytes == 16
                && parameters.variant == this.variant;
    }

    public final int hashCode() {
        // The class object and the two fixed sizes are the same for every instance, so the hash
        // varies only with key size and variant, matching equals.
        return Arrays.hashCode(new Object[]{
                AesGcmParameters.class,
                Integer.valueOf(this.keySizeBytes),
                Integer.valueOf(12),
                Integer.valueOf(16),
                this.variant
        });
    }

    public final String toString() {
        return "AesGcm Parameters (variant: "
                + this.variant
                + ", 12-byte IV, 16-byte tag, and "
                + this.keySizeBytes
                + "-byte key)";
    }
}
