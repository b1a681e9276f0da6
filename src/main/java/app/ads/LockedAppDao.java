/*
 * Reads, inserts and deletes rows of the LockedApp table for coroutine callers. getAll gives
 * QueryCallable kind 0 a prepared query, and CoroutinesRoom reruns it as a Flow. insert goes
 * through the shared RecordInsertAdapter variant 0, and deleteById borrows the shared
 * DeleteStatement variant 0. Each write runs inside a database transaction on the executor that
 * CoroutinesRoom.execute picks for transactional work.
 */
package app.ads;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vault.LockedAppEntity;

import com.module.roomdb.database.LockerDB_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the LockedApp table.
 */
public final class LockedAppDao implements com.module.roomdb.dao.LockedAppDao {
    public final LockerDB_Impl database;
    public final RecordInsertAdapter insertLockedApp;
    public final DeleteStatement deleteLockedAppStatement;
    public LockedAppDao(LockerDB_Impl database) {
        this.database = database;
        // Variant 0 uses INSERT OR ABORT, so a row that breaks a table constraint makes insert
        // throw and the transaction roll back.
        this.insertLockedApp = new RecordInsertAdapter(database, 0);
        new RecordDeleteAdapter(database, 0);
        this.deleteLockedAppStatement = new DeleteStatement(database, 0);
        new DeleteStatement(database, 1);
    }

    @Override
    public final Flow<List<String>> getAll() {
        // The query has no argument slots; kind 0 reads only column 0, so the Flow emits one id
        // per row, with null kept for a NULL id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM LockedApp", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"LockedApp"}, new QueryCallable(0, this, query));
    }

    @Override
    public final Object insert(LockedAppEntity lockedApp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.runInTransaction(() -> this.insertLockedApp.insert(lockedApp));
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The compiled statement is shared, so the finally hands it back through release()
            // even when the delete throws.
            SupportSQLiteStatement statement = this.deleteLockedAppStatement.acquire();
            statement.bindString(1, id);
            try {
                this.database.runInTransaction(() -> {
                    statement.executeUpdateDelete();
                });
            } finally {
                this.deleteLockedAppStatement.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
