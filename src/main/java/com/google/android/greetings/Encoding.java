/*
 * A value type over one name: equals and hashCode use only name, so two of("proto") results are
 * equal even though each call makes a new object. A null name makes both throw.
 */
package com.google.android.greetings;

/** The name of an event encoding, such as "proto". */
public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Encoding && name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
