/*
 * Value key pairing an int with a boolean, comparing and hashing both fields.
 */
package com.google.android.greetings;

final class IntBooleanKey {
    public final int value;
    public final boolean flag;

    public IntBooleanKey(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact-class check means an object of any other class never compares equal.
        if (IntBooleanKey.class != obj.getClass()) {
            return false;
        }
        IntBooleanKey other = (IntBooleanKey) obj;
        return this.value == other.value && this.flag == other.flag;
    }

    @Override
    public final int hashCode() {
        // Example: value 5 with flag true gives 5 * 31 + 1 = 156; with flag false, 155.
        return this.value * 31 + (this.flag ? 1 : 0);
    }
}
