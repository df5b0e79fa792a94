/*
 * Reads a Tink key template's value as a KmsAeadKeyFormat and builds LegacyKmsAeadParameters from
 * its key URI and the template's output prefix type. The enum holds one stateless instance.
 */
package com.google.android.greetings;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

enum ParseKmsAeadParameters implements ParametersParser.ParametersParsingFunction<ProtoParametersSerialization> {
    INSTANCE;

    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization)
            throws GeneralSecurityException {
        // Both the format bytes and the output prefix type come from this one template.
        KeyTemplate template = serialization.getKeyTemplate();
        try {
            KmsAeadKeyFormat format = KmsAeadKeyFormat.parseFrom(template.getValue(),
                    ExtensionRegistryLite.getEmptyRegistry());
            return LegacyKmsAeadParameters.create(format.getKeyUri(),
                    KmsAeadProto.variantOf(template.getOutputPrefixType()));
        } catch (InvalidProtocolBufferException e) {
            // Only protobuf parse errors are turned into GeneralSecurityException here.
            throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed", e);
        }
    }
}
