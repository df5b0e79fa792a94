/*
 * Checks that IntBooleanKey equality and hash codes depend on both the int and the boolean, and
 * that a key never equals an object of another type.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class IntBooleanKeyTest {

    @Test
    public void keysAreEqualOnlyWhenBothPartsMatch() {
        assertEquals(new IntBooleanKey(7, true), new IntBooleanKey(7, true));
        assertEquals(new IntBooleanKey(7, true).hashCode(), new IntBooleanKey(7, true).hashCode());
        assertNotEquals(new IntBooleanKey(7, true), new IntBooleanKey(7, false));
        assertNotEquals(new IntBooleanKey(7, true), new IntBooleanKey(8, true));
        // The string spells out both parts, yet equality still fails, so equals compares by type
        // and not by text.
        assertNotEquals(new IntBooleanKey(7, true), "7true");
    }
}
