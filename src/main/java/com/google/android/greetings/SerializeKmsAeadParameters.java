/*
 * Singleton Tink serializer for LegacyKmsAeadParameters: it pairs KmsAeadProto.TYPE_URL with the
 * variant's output prefix and the format proto, using the same KmsAeadProto helpers as the key
 * serializer, so the two agree.
 */
package com.google.android.greetings;

import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

enum SerializeKmsAeadParameters implements
        ParametersSerializer.ParametersSerializationFunction<LegacyKmsAeadParameters, ProtoParametersSerialization> {
    INSTANCE;

    @Override
    public ProtoParametersSerialization serializeParameters(LegacyKmsAeadParameters parameters) {
        return ProtoParametersSerialization.create(KmsAeadProto.TYPE_URL,
                KmsAeadProto.prefixOf(parameters.variant()), KmsAeadProto.formatOf(parameters));
    }
}
