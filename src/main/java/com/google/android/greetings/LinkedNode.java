package com.google.android.greetings;

/**
 * Node of a linked list of handlers.
 */
public class LinkedNode {
}
