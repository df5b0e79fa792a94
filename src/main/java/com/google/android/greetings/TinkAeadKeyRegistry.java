package com.google.android.greetings;

import java.security.GeneralSecurityException;

/** Registers the serialization handlers of the KmsAeadKey type. */
abstract class TinkAeadKeyRegistry {
  public static final int VERSION = 0;

  // TypeUrl for KmsAeadKey
  private static final ByteSequence KEY_TYPE_URL =
      ByteEncoding.fromPrintableAscii("type.googleapis.com/google.crypto.tink.KmsAeadKey");

  public static void register( SerializationRegistryBuilder registry)
      throws GeneralSecurityException {
    registry.registerParametersSerializer(parametersSerializer);
    registry.registerParametersParser(parametersParser);
    registry.registerKeySerializer(keySerializer);
    registry.registerKeyParser(keyParser);
  }

  private static final ParametersSerializer parametersSerializer =
      ParametersSerializer.create(
          SerializeKmsAeadParameters.INSTANCE,
          KmsAeadParameters.class,
          ProtoParametersSerialization.class);

  private static final ParametersParser parametersParser =
      ParametersParser.create(
          ParseKmsAeadParameters.INSTANCE,
          KEY_TYPE_URL,
          ProtoParametersSerialization.class);

  private static final KeySerializer keySerializer =
      KeySerializer.create(SerializeKmsAeadKey.INSTANCE, KmsAeadKey.class, ProtoKeySerialization.class);

  private static final KeyParser keyParser =
      KeyParser.create(ParseKmsAeadKey.INSTANCE, KEY_TYPE_URL, ProtoKeySerialization.class);
}
