/*
 * Stores, finds and deletes VaultFiles rows, and looks rows up by their encrypted file name.
 * Instead of inline lambdas it hands each operation to a QueryCallable: kind 4 inserts, kind 5
 * deletes and kind 3 reads one row. For reads, the query is built and bound here before the
 * callable runs.
 */
package app.ads;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.module.roomdb.database.LockerDB_Impl;

import app.vault.VaultFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the VaultFiles table.
 */
public final class VaultFilesDao implements com.module.roomdb.dao.VaultFilesDao {
    public final LockerDB_Impl database;
    public final RecordInsertAdapter insertVaultFile;
    public final DeleteStatement deleteByEncryptedNameStatement;
    public VaultFilesDao(LockerDB_Impl database) {
        this.database = database;
        this.insertVaultFile = new RecordInsertAdapter(database, 3);
        new DeleteStatement(database, 6);
        this.deleteByEncryptedNameStatement = new DeleteStatement(database, 7);
        new DeleteStatement(database, 8);
    }

    @Override
    public final Object insert(VaultFile vaultFile, Continuation<? super Unit> continuation) {
        // The true flag runs the insert on Room's transaction executor, and QueryCallable opens
        // its own transaction inside it.
        return CoroutinesRoom.execute(this.database, true, new QueryCallable(4, this, vaultFile), continuation);
    }

    @Override
    public final Object deleteByEncryptedFileName(String encryptedFileName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new QueryCallable(5, this, encryptedFileName), continuation);
    }

    @Override
    public final Object findByEncryptedFileName(String encryptedFileName, Continuation continuation) {
        // One argument slot. QueryCallable kind 3 calls release() on this query after its single run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VaultFiles WHERE encryptedFileName = ?", 1);
        if (encryptedFileName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, encryptedFileName);
        }
        // As a read, no transaction is requested. The result is the VaultFile for the first
        // matching row, or null.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(3, this, query), continuation);
    }
}
