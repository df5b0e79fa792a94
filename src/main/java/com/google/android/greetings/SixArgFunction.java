/*
 * Function type taking six untyped arguments and returning one result.
 */
package com.google.android.greetings;

import kotlin.Function;

public interface SixArgFunction extends Function {
    Object apply(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6);
}
