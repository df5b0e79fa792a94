/*
 * Singleton Tink serializer that turns a LegacyKmsAeadKey into a ProtoKeySerialization. It builds
 * a KmsAeadKey proto from TinkAeadKeyRegistry.VERSION and KmsAeadProto's format of the parameters,
 * then records it under KmsAeadProto.TYPE_URL with the variant's output prefix and the key's id
 * requirement.
 */
package com.google.android.greetings;

import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.KmsAeadKey;

import java.security.GeneralSecurityException;

enum SerializeKmsAeadKey implements KeySerializer.KeySerializationFunction<LegacyKmsAeadKey, ProtoKeySerialization> {
    INSTANCE;

    @Override
    public ProtoKeySerialization serializeKey(LegacyKmsAeadKey key, SecretKeyAccess access)
            throws GeneralSecurityException {
        LegacyKmsAeadParameters parameters = key.getParameters();
        KmsAeadKey proto = KmsAeadKey.newBuilder().setVersion(TinkAeadKeyRegistry.VERSION)
                .setParams(KmsAeadProto.formatOf(parameters)).build();
        // REMOTE marks the key material as held by an external KMS, so the proto carries only
        // parameters and no secret bytes.
        return ProtoKeySerialization.create(KmsAeadProto.TYPE_URL, proto.toByteString(),
                KeyMaterialType.REMOTE, KmsAeadProto.prefixOf(parameters.variant()),
                key.getIdRequirementOrNull());
    }
}
