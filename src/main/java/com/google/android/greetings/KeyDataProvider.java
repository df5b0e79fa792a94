package com.google.android.greetings;

interface KeyDataProvider {
  KeyData getKeyData();

  Object getKey();
}
