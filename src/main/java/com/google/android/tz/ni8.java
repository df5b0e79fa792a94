package com.google.android.tz;

import com.google.android.greetings.GeneratedMessageLite;
import com.google.android.greetings.ProtobufList;

/**
 * GeneratedMessageLite under the short names its obfuscated messages use.
 */
public abstract class ni8 extends GeneratedMessageLite {
    protected abstract Object J(int method, Object arg0, Object arg1);

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return J(method, arg0, arg1);
    }

    protected static ProtobufList u() {
        return emptyProtobufList();
    }

    protected static void E(Class type, ni8 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    protected static Object B(ni8 defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }
}
