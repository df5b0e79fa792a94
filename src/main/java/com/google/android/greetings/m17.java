package com.google.android.greetings;

/** ActionMap under its obfuscated name. */
final class m17 {
    static final int[] a = ActionMap.METHOD_INDEX;

    private m17() {}
}
