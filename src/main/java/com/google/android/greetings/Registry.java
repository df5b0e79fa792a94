/*
 * Empty public class: no fields, methods or declared constructor.
 */
package com.google.android.greetings;

public class Registry {}
