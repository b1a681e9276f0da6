/*
 * Reads, inserts and deletes rows of the VeltaVia table, whose id and ssid columns are both text.
 * getAll wraps QueryCallable kind 2 in a Flow that reruns after writes to VeltaVia. insert runs
 * RecordInsertAdapter variant 2 in a transaction. deleteById binds the id, or NULL, into the
 * shared statement and runs it in a transaction. Each write goes through CoroutinesRoom.execute on
 * the transaction executor.
 */
package app.ads;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vault.VeltaViaEntity;

import com.module.roomdb.database.LockerDB_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the VeltaVia table.
 */
public final class VeltaViaDao implements com.module.roomdb.dao.VeltaViaDao {
    public final LockerDB_Impl database;
    public final RecordInsertAdapter insertVeltaVia;
    public final DeleteStatement deleteVeltaViaStatement;
    public VeltaViaDao(LockerDB_Impl database) {
        this.database = database;
        this.insertVeltaVia = new RecordInsertAdapter(database, 2);
        // Variant 2 selects VeltaVia in both adapters. DeleteStatement 4 deletes by id, and 5
        // empties the table.
        new RecordDeleteAdapter(database, 2);
        this.deleteVeltaViaStatement = new DeleteStatement(database, 4);
        new DeleteStatement(database, 5);
    }

    @Override
    public final Flow<List<VeltaViaEntity>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VeltaVia", 0);
        // The query stays with the Flow and is reused on each rerun; QueryCallable releases it
        // only when finalized.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"VeltaVia"}, new QueryCallable(2, this, query));
    }

    @Override
    public final Object insert(VeltaViaEntity veltaVia, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // INSERT OR ABORT makes a conflicting row throw, and runInTransaction then ends the
            // transaction without committing.
            this.database.runInTransaction(() -> this.insertVeltaVia.insert(veltaVia));
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement statement = this.deleteVeltaViaStatement.acquire();
            // A null id is bound as NULL. Since id = NULL matches nothing in SQL, such a call
            // deletes no row.
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            try {
                this.database.runInTransaction(() -> {
                    statement.executeUpdateDelete();
                });
            } finally {
                // Returning the statement in the finally keeps the shared statement reusable after
                // a failed delete.
                this.deleteVeltaViaStatement.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
