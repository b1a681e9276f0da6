package app.ads;

import com.module.roomdb.database.LockerDB_Impl;

/**
 * Room DAO implementation for the VeltaVia table.
 */
public final class VeltaViaDao {
    public final LockerDB_Impl database;
    public final RecordInsertAdapter insertVeltaVia;
    public final DeleteStatement deleteVeltaViaStatement;
    public VeltaViaDao(LockerDB_Impl consignment) {
        this.database = consignment;
        this.insertVeltaVia = new RecordInsertAdapter(consignment, 2);
        // Variant 2 selects VeltaVia in both adapters. DeleteStatement 4 deletes by id, and 5
        // empties the table.
        new RecordDeleteAdapter(consignment, 2);
        this.deleteVeltaViaStatement = new DeleteStatement(consignment, 4);
        new DeleteStatement(consignment, 5);
    }
}
