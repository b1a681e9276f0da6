/*
 * Exposes the SafeLocation table to coroutine callers. getAll turns a SELECT * into a Flow of
 * LocationData lists through QueryCallable kind 1. insert writes through RecordInsertAdapter
 * variant 1, and deleteSafeLocation reuses DeleteStatement variant 2 to delete one row by integer
 * id. Each write runs inside a transaction started on Room's transaction executor.
 */
package app.ads;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vault.LocationData;

import com.module.roomdb.database.LockerDB_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the SafeLocation table.
 */
public final class SafeLocationDao implements com.module.roomdb.dao.SafeLocationDao {
    public final LockerDB_Impl database;
    public final RecordInsertAdapter insertSafeLocation;
    public final DeleteStatement deleteSafeLocationStatement;
    public SafeLocationDao(LockerDB_Impl database) {
        this.database = database;
        // Variant 1 binds an id of 0 as NULL, so a location not yet stored can be inserted without
        // choosing its id.
        this.insertSafeLocation = new RecordInsertAdapter(database, 1);
        new RecordDeleteAdapter(database, 1);
        this.deleteSafeLocationStatement = new DeleteStatement(database, 2);
        new DeleteStatement(database, 3);
    }

    @Override
    public final Flow<List<LocationData>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SafeLocation", 0);
        // Naming SafeLocation as the observed table makes Room rerun the query and emit a new list
        // after writes to it.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"SafeLocation"}, new QueryCallable(1, this, query));
    }

    @Override
    public final Object insert(LocationData location, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.runInTransaction(() -> this.insertSafeLocation.insert(location));
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object deleteSafeLocation(int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement statement = this.deleteSafeLocationStatement.acquire();
            // The int id widens to the long that bindLong takes and fills the single placeholder.
            statement.bindLong(1, id);
            try {
                this.database.runInTransaction(() -> {
                    statement.executeUpdateDelete();
                });
            } finally {
                this.deleteSafeLocationStatement.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
