package com.google.android.greetings;

/**
 * Runs a compiled SQL statement.
 */
public interface StatementExecutor {
    /** The new row's id, or -1 if no row was inserted. */
    long executeInsert();

    /** The number of rows changed. */
    int executeUpdateDelete();
}
