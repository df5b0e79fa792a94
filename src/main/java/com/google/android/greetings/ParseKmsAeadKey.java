/*
 * Turns a Tink ProtoKeySerialization into a LegacyKmsAeadKey: it parses the KmsAeadKey proto,
 * requires the accepted version, then builds parameters from the key URI and the output prefix
 * type. The enum holds one stateless instance.
 */
package com.google.android.greetings;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

enum ParseKmsAeadKey implements KeyParser.KeyParsingFunction<ProtoKeySerialization> {
    INSTANCE;

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access)
            throws GeneralSecurityException {
        KmsAeadKey proto;
        try {
            // Parsing uses an empty extension registry, so no protobuf extensions are recognized.
            proto = KmsAeadKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes surface as GeneralSecurityException, keeping the parse error as its
            // cause.
            throw new GeneralSecurityException("Parsing KmsAeadKey failed", e);
        }
        // Any version other than TinkAeadKeyRegistry.VERSION is refused before parameters are
        // built.
        if (proto.getVersion() != TinkAeadKeyRegistry.VERSION) {
            throw new GeneralSecurityException("Only version " + TinkAeadKeyRegistry.VERSION + " keys are accepted");
        }
        // The output prefix type passes through KmsAeadProto.variantOf to choose the parameters'
        // variant.
        LegacyKmsAeadParameters parameters = LegacyKmsAeadParameters.create(proto.getParams().getKeyUri(),
                KmsAeadProto.variantOf(serialization.getOutputPrefixType()));
        // The id requirement is passed on as the serialization gives it, which may be null.
        return LegacyKmsAeadKey.create(parameters, serialization.getIdRequirementOrNull());
    }
}
