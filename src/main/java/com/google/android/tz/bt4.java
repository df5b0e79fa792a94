package com.google.android.tz;

/**
 * Plain holder of four public Integer fields, each null until set.
 */
public final class bt4 {

  public Integer a;
  public Integer b;
  public Integer c;
  public Integer d;

}
