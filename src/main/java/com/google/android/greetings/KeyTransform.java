/*
 * Single-method interface that turns a KeyBase into another object and may throw
 * GeneralSecurityException.
 */
package com.google.android.greetings;

import java.security.GeneralSecurityException;

public interface KeyTransform {
    Object transform(KeyBase keyBase) throws GeneralSecurityException ;
}
