/*
 * Checks single pieces of the Tink layer: equality of AES-GCM parameters and whether they need an
 * id, the format checks in KeyWrapper, how KeyTypeFactory builds a primitive, and a round trip of
 * KMS AEAD parameters and keys through their protos in a private serialization registry.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;

import org.junit.Test;

public class TinkPiecesTest {

    private static AesGcmParameters aesGcm(int keySize, AesGcmVariant variant) {
        // Only the key size and the variant vary; the other arguments are the same for every
        // instance.
        return new AesGcmParameters(keySize, 0, 0, variant, null);
    }

    @Test
    public void aesGcmParametersCompareByKeySizeAndVariant() {
        assertEquals(aesGcm(16, AesGcmVariant.TINK), aesGcm(16, AesGcmVariant.TINK));
        assertEquals(aesGcm(16, AesGcmVariant.TINK).hashCode(), aesGcm(16, AesGcmVariant.TINK).hashCode());
        assertNotEquals(aesGcm(16, AesGcmVariant.TINK), aesGcm(32, AesGcmVariant.TINK));
        assertNotEquals(aesGcm(16, AesGcmVariant.TINK), aesGcm(16, AesGcmVariant.CRUNCHY));
        // The TINK and CRUNCHY variants need a key id, while NO_PREFIX does not.
        assertTrue(aesGcm(16, AesGcmVariant.TINK).hasIdRequirement());
        assertTrue(aesGcm(16, AesGcmVariant.CRUNCHY).hasIdRequirement());
        assertFalse(aesGcm(16, AesGcmVariant.NO_PREFIX).hasIdRequirement());
    }

    @Test
    public void keyWrapperChecksTheKeyFormatOnCreationAndOnEveryRead() {
        // Single-element arrays let the anonymous handle count its reads and let the test change
        // its format afterwards, because the captured locals must stay effectively final.
        int[] reads = new int[1];
        Enum<?>[] format = {OutputPrefixType.TINK};
        KeyHandle handle = new KeyHandle() {
            @Override
            public Enum<?> getFormat() {
                reads[0]++;
                return format[0];
            }

            @Override
            public Integer getVersion() {
                return 7;
            }
        };
        KeyWrapper wrapper = new KeyWrapper(handle, null);
        assertSame(handle, wrapper.resolveKey(null));
        // The format has been read twice, once for creating the wrapper and once for the resolve.
        assertEquals(2, reads[0]);
        format[0] = null;
        try {
            wrapper.resolveKey(null);
            fail();
        } catch (NullPointerException expected) {
            // With the format null, the next resolve reads it a third time and throws
            // NullPointerException instead of returning the handle.
            assertEquals(3, reads[0]);
        }
    }

    @Test
    public void keyTypeFactoryBuildsThePrimitiveFromTheSecretKeyBytes() throws Exception {
        KeyPrimitive primitive = (KeyPrimitive) new KeyTypeFactory(KeyPrimitive.class)
                .getPrimitive(new SecretKeyProto(ByteString.copyFrom(new byte[] {1, 2, 3})));
        assertArrayEquals(new byte[] {1, 2, 3}, primitive.key);
    }

    @Test
    public void registryRoundTripsKmsAeadParametersAndKeysThroughTheirProtos() throws Exception {
        // A new registry keeps what this test registers out of Tink's global registry.
        MutableSerializationRegistry registry = new MutableSerializationRegistry();
        TinkAeadKeyRegistry.register(registry);
        LegacyKmsAeadParameters parameters =
                LegacyKmsAeadParameters.create("kms://key", LegacyKmsAeadParameters.Variant.TINK);
        ProtoParametersSerialization serialized =
                registry.serializeParameters(parameters, ProtoParametersSerialization.class);
        // The parameters serialize under the KmsAeadKey type URL with the TINK prefix type, and
        // parsing gives back equal parameters.
        assertEquals("type.googleapis.com/google.crypto.tink.KmsAeadKey",
                serialized.getKeyTemplate().getTypeUrl());
        assertEquals(OutputPrefixType.TINK, serialized.getKeyTemplate().getOutputPrefixType());
        assertEquals(parameters, registry.parseParameters(serialized));

        LegacyKmsAeadKey key = LegacyKmsAeadKey.create(
                LegacyKmsAeadParameters.create("kms://key", LegacyKmsAeadParameters.Variant.NO_PREFIX), null);
        // serializeKey and parseKey require an access token, and InsecureSecretKeyAccess provides
        // it.
        ProtoKeySerialization serializedKey = registry.serializeKey(
                key, ProtoKeySerialization.class, InsecureSecretKeyAccess.get());
        // A NO_PREFIX key is written with the RAW output prefix, and after parsing it still equals
        // the original key.
        assertEquals(OutputPrefixType.RAW, serializedKey.getOutputPrefixType());
        assertTrue(key.equalsKey(registry.parseKey(serializedKey, InsecureSecretKeyAccess.get())));
    }
}
