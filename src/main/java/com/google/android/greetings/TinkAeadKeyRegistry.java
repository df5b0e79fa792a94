/*
 * Registers with a Tink MutableSerializationRegistry the four handlers that convert legacy KMS
 * AEAD parameters and keys to and from their proto serializations. The serializers are chosen by
 * Java class. The parsers are chosen by KEY_TYPE_URL. All four are static finals built when the
 * class is initialized, which happens before register can run.
 */
package com.google.android.greetings;

import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/** Registers the serialization handlers of the KmsAeadKey type. */
abstract class TinkAeadKeyRegistry {
  public static final int VERSION = 0;

  // TypeUrl for KmsAeadKey
  private static final Bytes KEY_TYPE_URL =
      Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.KmsAeadKey");

  /**
   * Adds the parameters and key serializers and parsers in turn; a GeneralSecurityException from
   * the registry stops the sequence and propagates.
   */
  public static void register( MutableSerializationRegistry registry)
      throws GeneralSecurityException {
    registry.registerParametersSerializer(parametersSerializer);
    registry.registerParametersParser(parametersParser);
    registry.registerKeySerializer(keySerializer);
    registry.registerKeyParser(keyParser);
  }

  /**
   * Turns LegacyKmsAeadParameters into a ProtoParametersSerialization using
   * SerializeKmsAeadParameters.INSTANCE.
   */
  private static final ParametersSerializer parametersSerializer =
      ParametersSerializer.create(
          SerializeKmsAeadParameters.INSTANCE,
          LegacyKmsAeadParameters.class,
          ProtoParametersSerialization.class);

  /**
   * Turns a ProtoParametersSerialization whose type URL equals KEY_TYPE_URL back into parameters
   * using ParseKmsAeadParameters.INSTANCE.
   */
  private static final ParametersParser parametersParser =
      ParametersParser.create(
          ParseKmsAeadParameters.INSTANCE,
          KEY_TYPE_URL,
          ProtoParametersSerialization.class);

  /**
   * Serializes and parses LegacyKmsAeadKey in the same two directions as the parameters, using
   * ProtoKeySerialization.
   */
  private static final KeySerializer keySerializer =
      KeySerializer.create(SerializeKmsAeadKey.INSTANCE, LegacyKmsAeadKey.class, ProtoKeySerialization.class);

  private static final KeyParser keyParser =
      KeyParser.create(ParseKmsAeadKey.INSTANCE, KEY_TYPE_URL, ProtoKeySerialization.class);
}
