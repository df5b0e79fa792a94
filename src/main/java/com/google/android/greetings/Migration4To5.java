/*
 * Schema migration from version 4 to 5 that adds two non-null integer columns to workspec, each
 * defaulting to -1.
 */
package com.google.android.greetings;

import androidx.annotation.NonNull;

/**
 * Adds content update delay and content update max delay in `workspec`
 */
public final class Migration4To5 extends SchemaMigration {
    /**
     * Single shared instance, since the constructor is private.
     */
    public static final Migration4To5 INSTANCE = new Migration4To5();

    private Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull SqlDatabase db) {
        // The DEFAULT lets the NOT NULL columns be added to a table that already has rows, which
        // are filled with -1.
        db.execSql("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        db.execSql("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
