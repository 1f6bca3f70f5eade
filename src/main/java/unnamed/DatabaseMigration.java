package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

/**
 * Schema migration steps of the transport database, each delegating to {@link SchemaManager}.
 */
public final class DatabaseMigration implements SchemaManager.Migration {
    /**
     * Shared instances, one per step number; each migration object keeps its step for life.
     */
    public static final DatabaseMigration firstMigration = new DatabaseMigration(0);
    public static final DatabaseMigration secondMigration = new DatabaseMigration(1);
    public static final DatabaseMigration thirdMigration = new DatabaseMigration(2);
    public static final DatabaseMigration fourthMigration = new DatabaseMigration(3);
    public final int version;

    public DatabaseMigration(int n) {
        this.version = n;
    }

    /**
     * Applies the migration step selected by {@link #version}.
     *
     * @param db the database to upgrade
     */
    @Override
    public final void upgrade(SQLiteDatabase db) {
        // Every version outside 0 to 2, negatives included, runs the last step, so a new step
        // needs its own case above default.
        switch (this.version) {
            case 0:
                SchemaManager.d(db);
                return;
            case 1:
                SchemaManager.a(db);
                return;
            case 2:
                SchemaManager.b(db);
                return;
            default:
                SchemaManager.c(db);
                return;
        }
    }
}
