/*
 * Message class like bs3 but with its own schema and builder au3. The static block registers one
 * default instance, and dynamicMethod answers each method code with an if-chain instead of a
 * switch.
 */
package com.google.android.tz;

import com.google.android.greetings.GeneratedMessageLite;
import com.google.android.greetings.MessageLiteOrBuilder;

public final class bu3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final bu3 DEFAULT_INSTANCE;
    private int zzd;
    /**
     * Starts at 1000 on every new instance, including the registered default.
     */
    private int zze = 1000;
    private jt3 zzg;
    private st3 zzf;

    private bu3() {
    }

    static {
        bu3 instance = new bu3();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(bu3.class, instance);
    }

    @Override
    protected final Object dynamicMethod(
            int method,
            Object arg0,
            Object arg1) {
        // Shifting by one makes method code 1 index 0; for example code 4 gives index 3 and a new
        // bu3.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        } else {
            if (index == 2) {
                Object[] objects = {"", "", wr3.INSTANCE, "", ""};
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            } else if (index == 3) {
                return new bu3();
            } else {
                if (index != 4) {
                    // Index 1 falls through every test and gets null, as does anything outside 0
                    // to 5; index 5 returns the shared default.
                    return index != 5 ? null : DEFAULT_INSTANCE;
                } else {
                    // Method code 5 gives index 4, which returns a fresh au3 builder built with a
                    // null argument.
                    return new au3(null);
                }
            }
        }
    }
}
