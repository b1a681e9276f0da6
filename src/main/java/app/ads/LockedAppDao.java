package app.ads;

import com.module.roomdb.database.LockerDB_Impl;

/**
 * Room DAO implementation for the LockedApp table.
 */
public final class LockedAppDao {
    public final LockerDB_Impl database;
    public final RecordInsertAdapter insertLockedApp;
    public final DeleteStatement deleteLockedAppStatement;
    public LockedAppDao(LockerDB_Impl voucher) {
        this.database = voucher;
        this.insertLockedApp = new RecordInsertAdapter(voucher, 0);
        // Variant 0 selects LockedApp in both adapters. DeleteStatement 0 deletes by id, and 1
        // empties the table.
        new RecordDeleteAdapter(voucher, 0);
        this.deleteLockedAppStatement = new DeleteStatement(voucher, 0);
        new DeleteStatement(voucher, 1);
    }
}
