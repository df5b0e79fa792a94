/*
 * Converts between Tink's LegacyKmsAeadParameters and the proto pieces that describe a KMS AEAD
 * key. formatOf keeps only the key URI, while prefixOf and variantOf map the variant to and from
 * an output prefix: TINK pairs with TINK, NO_PREFIX with RAW.
 */
package com.google.android.greetings;

import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/** The proto form of a KMS AEAD key: its type URL, its key format and its output prefix. */
final class KmsAeadProto {
    static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.KmsAeadKey";

    private KmsAeadProto() {
    }

    static KmsAeadKeyFormat formatOf(LegacyKmsAeadParameters parameters) {
        return KmsAeadKeyFormat.newBuilder().setKeyUri(parameters.keyUri()).build();
    }

    static OutputPrefixType prefixOf(LegacyKmsAeadParameters.Variant variant) {
        // Every variant other than TINK becomes RAW.
        return variant == LegacyKmsAeadParameters.Variant.TINK ? OutputPrefixType.TINK : OutputPrefixType.RAW;
    }

    static LegacyKmsAeadParameters.Variant variantOf(OutputPrefixType prefix)
            throws GeneralSecurityException {
        switch (prefix) {
            case TINK:
                return LegacyKmsAeadParameters.Variant.TINK;
            case RAW:
                return LegacyKmsAeadParameters.Variant.NO_PREFIX;
            // Other prefixes, such as LEGACY or CRUNCHY, have no variant here and fail with a
            // checked exception.
            default:
                throw new GeneralSecurityException("Unsupported output prefix type: " + prefix);
        }
    }
}
