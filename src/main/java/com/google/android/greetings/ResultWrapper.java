/*
 * Holds one ResultValue in a public final field set at construction.
 */
package com.google.android.greetings;

public final class ResultWrapper {
  public final ResultValue delegate;

  public ResultWrapper(ResultValue delegate) {
    this.delegate = delegate;
  }
}
