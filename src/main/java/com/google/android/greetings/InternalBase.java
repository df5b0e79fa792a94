/*
 * Package-private abstract subclass of BaseEntry that adds no members.
 */
package com.google.android.greetings;

abstract class InternalBase extends BaseEntry {
}
