/*
 * Thin wrapper that hands each SQL string straight to SQLiteDatabase.execSQL, which runs a single
 * statement returning no data.
 */
package com.google.android.greetings;

import android.database.sqlite.SQLiteDatabase;

/**
 * An SQLite database as the migrations see it.
 */
public final class SqlDatabase {
    private final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
