package com.google.android.greetings;

/**
 * GeneratedMessageLite under the short names its obfuscated messages use.
 */
public abstract class vu8 extends GeneratedMessageLite {
    protected abstract Object o(int method, Object arg0, Object arg1);

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return o(method, arg0, arg1);
    }

    protected static void r(Class type, vu8 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    protected static Object p(vu8 defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    /** Parser. */
    public static class a extends DefaultInstanceProvider implements mz8 {
        public a(vu8 defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Builder. */
    public abstract static class b extends Builder {
        protected b(vu8 defaultInstance) {
            super(defaultInstance);
        }
    }
}
