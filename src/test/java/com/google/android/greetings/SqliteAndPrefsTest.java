/*
 * Checks three small storage pieces on their own, with no app running. Migration4To5 and
 * SqliteStatementWrapper work on throwaway in-memory SQLite databases. The PrefsMap builders are
 * checked for an empty frozen default and for merging pairs.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SqliteAndPrefsTest {

    @Test
    public void migration4To5AddsBothDelayColumnsWithMinusOne() {
        // A null path gives an in-memory database that disappears with the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY)");
        // A row inserted before the migration and one inserted after it show that old rows and new
        // rows both get -1 in the added columns.
        db.execSQL("INSERT INTO workspec (id) VALUES (?)", new Object[] {"old"});

        Migration4To5.INSTANCE.migrate(new SqlDatabase(db));
        db.execSQL("INSERT INTO workspec (id) VALUES (?)", new Object[] {"new"});

        assertEquals(4, Migration4To5.INSTANCE.startVersion);
        assertEquals(5, Migration4To5.INSTANCE.endVersion);
        try (Cursor c = db.rawQuery("SELECT trigger_content_update_delay, trigger_max_content_delay FROM workspec", null)) {
            assertEquals(2, c.getCount());
            while (c.moveToNext()) {
                assertEquals(-1, c.getLong(0));
                assertEquals(-1, c.getLong(1));
            }
        }
    }

    @Test
    public void statementWrapperGivesInsertIdsAndChangedRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (k TEXT PRIMARY KEY, v INTEGER)");
        SQLiteStatement insert = db.compileStatement("INSERT OR IGNORE INTO t (k, v) VALUES (?, ?)");
        insert.bindString(1, "a");
        insert.bindLong(2, 1);
        SqliteStatementWrapper inserter = new SqliteStatementWrapper(insert);
        // The first insert returns row id 1.
        assertEquals(1, inserter.executeInsert());
        // The same key again is ignored by OR IGNORE, and executeInsert reports the missing insert
        // as -1.
        assertEquals(-1, inserter.executeInsert());

        SQLiteStatement update = db.compileStatement("UPDATE t SET v = ? WHERE k = ?");
        update.bindLong(1, 2);
        update.bindString(2, "a");
        // The update changes only the single row with key "a", so the count is 1.
        assertEquals(1, new SqliteStatementWrapper(update).executeUpdateDelete());
    }

    @Test
    public void defaultPreferencesAreFrozenAndPairsAreCopiedIn() {
        PrefsMap empty = ValueBuilders.createDefault();
        assertTrue(empty.asMap().isEmpty());
        // The default map is empty and refuses putAll with IllegalStateException, even when it is
        // cast to the mutable type.
        assertThrows(IllegalStateException.class, () -> ((MutablePrefsMap) empty).putAll(new PrefsMap.Entry("k", 1)));

        MutablePrefsMap prefs = ValueBuilders.createWithPairs(new PrefsMap.Entry("a", 1), new PrefsMap.Entry("b", 2));
        // An existing key is overwritten, so "a" goes from 1 to 3 while "b" keeps 2.
        prefs.putAll(new PrefsMap.Entry("a", 3));
        assertEquals(Map.of("a", 3, "b", 2), prefs.asMap());
    }
}
