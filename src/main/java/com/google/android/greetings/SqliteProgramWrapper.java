/*
 * Holds the compiled SQLiteProgram passed at construction in a private final field.
 */
package com.google.android.greetings;

import android.database.sqlite.SQLiteProgram;

/**
 * Wraps a compiled SQLite program.
 */
public class SqliteProgramWrapper {
    private final SQLiteProgram delegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
