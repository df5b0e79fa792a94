/*
 * An interface for getting a Tink KeyData and an untyped key.
 */
package com.google.android.greetings;

import com.google.crypto.tink.proto.KeyData;

interface KeyDataProvider {
  KeyData getKeyData();

  Object getKey();
}
