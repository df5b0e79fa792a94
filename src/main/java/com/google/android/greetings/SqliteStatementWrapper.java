/*
 * Forwards insert and update/delete execution to a wrapped SQLiteStatement, which is also handed
 * to the parent program wrapper.
 */
package com.google.android.greetings;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper
extends SqliteProgramWrapper
implements StatementExecutor {

    private final SQLiteStatement statement;

    /**
     * @param delegate {@link SQLiteStatement} to delegate to.
     */
    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }

    @Override
    public long executeInsert() {
        // Returns the inserted row ID, or -1 if the insert failed.
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows the statement affected.
        return statement.executeUpdateDelete();
    }
}
