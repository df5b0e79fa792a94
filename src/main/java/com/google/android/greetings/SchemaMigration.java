/*
 * Subclasses fix a start and an end version and implement migrate on the given db; both versions
 * are public final fields.
 */
package com.google.android.greetings;

/**
 * Moves a database's schema from one version to the next.
 */
public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    protected SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SqlDatabase db);
}
