/*
 * pushLimit places each new limit relative to the current position, and getTotalBytesRead gives
 * that position.
 */
package com.google.android.greetings;

/**
 * Protocol-buffer input; here only its limit bookkeeping.
 */
public abstract class CodedInput {
    /** Sets a limit byteLimit bytes past the current position and returns the old limit. */
    public abstract int pushLimit(int byteLimit) throws ProtoParseException;

    public abstract int getTotalBytesRead();
}
