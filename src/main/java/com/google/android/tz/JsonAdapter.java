/*
 * Annotation kept at runtime that names a class, with a nullSafe flag defaulting to true.
 */
package com.google.android.tz;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapter {
  Class value();

  boolean nullSafe() default true;
}
