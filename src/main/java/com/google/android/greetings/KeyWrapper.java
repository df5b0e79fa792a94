package com.google.android.greetings;

public final class KeyWrapper extends KeyBase {
   private final KeyHandle key;

   public KeyWrapper(KeyHandle key, KeyParams params) {
      // Validation runs before the key is stored, so a failing key never yields a wrapper.
      validate(key, params);
      this.key = key;
   }

   // Only reads the key's format, so a key without one fails here.
   private static void validate(KeyHandle key, KeyParams params) {
      key.getFormat().ordinal();
   }

   public final KeyHandle resolveKey(KeyParams params) {
      // Re-validated on every call. params never change which key comes back.
      validate(key, params);
      return key;
   }

   public final Integer getKeyVersion() {
      return key.getVersion();
   }
}
