package app.ads;

import com.module.roomdb.database.LockerDB_Impl;

/**
 * Room DAO implementation for the SafeLocation table.
 */
public final class SafeLocationDao {
    public final LockerDB_Impl database;
    public final RecordInsertAdapter insertSafeLocation;
    public final DeleteStatement deleteSafeLocationStatement;
    public SafeLocationDao(LockerDB_Impl database) {
        this.database = database;
        this.insertSafeLocation = new RecordInsertAdapter(database, 1);
        // Variant 1 selects SafeLocation in both adapters. DeleteStatement 2 deletes by id, and 3
        // empties the table.
        new RecordDeleteAdapter(database, 1);
        this.deleteSafeLocationStatement = new DeleteStatement(database, 2);
        new DeleteStatement(database, 3);
    }
}
