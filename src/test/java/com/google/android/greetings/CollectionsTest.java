/*
 * Checks small collection helpers and one stream helper with plain JUnit. The BackedMultimap tests
 * read its backing map to see keys appear with a first value and vanish with the last. The other
 * helpers are checked by their outputs alone.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.tz.InputStreams;
import com.google.common.collect.ImmutableList;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class CollectionsTest {

    @Test
    public void multimapTotalFollowsValuesAddedAndRemoved() {
        BackedMultimap multimap = new BackedMultimap(new HashMap());
        Map backing = BackedMultimap.getBackingMap(multimap);
        List a = multimap.get("a");
        a.add(1);
        a.add(2);
        multimap.get("b").addAll(List.of(3, 4, 5));
        assertEquals(5, multimap.size());
        assertEquals(Set.of("a", "b"), backing.keySet());

        // The Object cast removes the value 1, not the element at index 1. After subList(0, 2)
        // clears 3 and 4, a holds [2] and b holds [5], so the total is 2.
        a.remove((Object) 1);
        multimap.get("b").subList(0, 2).clear();
        assertEquals(2, multimap.size());
        // Emptying a list through its view removes its key from the backing map.
        a.clear();
        assertEquals(1, multimap.size());
        assertEquals(Set.of("b"), backing.keySet());

        Iterator it = multimap.get("b").iterator();
        it.next();
        it.remove();
        assertEquals(0, multimap.size());
        assertTrue(backing.isEmpty());
    }

    @Test
    public void listIteratorAddRegistersTheKeyAndEmptyViewsPickUpNewValues() {
        BackedMultimap multimap = new BackedMultimap(new HashMap());
        // early is fetched before the key exists, yet it sees the 7 added through another view's
        // list iterator.
        List early = multimap.get("c");
        ListIterator it = multimap.get("c").listIterator();
        it.add(7);
        assertEquals(1, multimap.size());
        assertEquals(List.of(7), BackedMultimap.getBackingMap(multimap).get("c"));
        assertEquals(List.of(7), early);
    }

    @Test
    public void filteredSortedSetSkipsElementsFailingTheFilter() {
        // Of 1 to 7 only 2, 4 and 6 pass. The range views keep the filter, so headSet(5) is {2,
        // 4}, subSet(3, 6) is {4} and tailSet(5) is {6}.
        FilteredSortedSet evens = new FilteredSortedSet(new TreeSet(List.of(1, 2, 3, 4, 5, 6, 7)),
                element -> (Integer) element % 2 == 0);
        assertEquals(2, evens.first());
        assertEquals(6, evens.last());
        assertEquals(3, evens.size());
        assertEquals(Set.of(2, 4), evens.headSet(5));
        assertEquals(Set.of(4), evens.subSet(3, 6));
        assertEquals(Set.of(6), evens.tailSet(5));
    }

    @Test
    public void splitterGivesThePiecesBetweenSeparators() {
        DelimiterSplitterFactory factory = new DelimiterSplitterFactory(0);
        // With false, empty pieces stay, including the one after the trailing comma; with true
        // they are dropped.
        assertEquals(List.of("a", "", "b", ""), ImmutableList.copyOf(factory.split(new StringSplitter(',', false), "a,,b,")));
        assertEquals(List.of("a", "b"), ImmutableList.copyOf(factory.split(new StringSplitter(',', true), "a,,b,")));
    }

    @Test
    public void nonNullStringFilterAcceptsStringsOnly() {
        assertTrue(NonNullStringFilter.INSTANCE.test("x"));
        assertFalse(NonNullStringFilter.INSTANCE.test(null));
        // The filter casts its argument, so a non-string throws rather than returning false.
        assertThrows(ClassCastException.class, () -> NonNullStringFilter.INSTANCE.test(1));
    }

    @Test
    public void toByteArrayReadsTheWholeStreamAcrossBuffers() throws Exception {
        byte[] data = new byte[5000];
        new Random(1).nextBytes(data);
        assertArrayEquals(data, InputStreams.toByteArray(new ByteArrayInputStream(data)));
        assertArrayEquals(new byte[0], InputStreams.toByteArray(new ByteArrayInputStream(new byte[0])));
    }
}
