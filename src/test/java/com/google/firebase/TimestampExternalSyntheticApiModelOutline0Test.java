/*
 * Checks that createPriorityQueue uses the given comparator, so reverse order puts c at the head
 * of b, c, a, and that null falls back to natural String order, so a comes first.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class TimestampExternalSyntheticApiModelOutline0Test {

    @Test
    public void priorityQueueUsesTheComparatorOrElseNaturalOrder() {
        PriorityQueue<String> reversed = TimestampExternalSyntheticApiModelOutline0.createPriorityQueue(Comparator.reverseOrder());
        reversed.addAll(List.of("b", "c", "a"));
        assertEquals("c", reversed.poll());

        // Null is accepted and means natural ordering, as with the PriorityQueue constructor that
        // takes a comparator.
        PriorityQueue<String> natural = TimestampExternalSyntheticApiModelOutline0.createPriorityQueue(null);
        natural.addAll(List.of("b", "c", "a"));
        assertEquals("a", natural.poll());
    }

}
