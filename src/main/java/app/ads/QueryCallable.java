/*
 * Carries one unit of database work, chosen by queryKind, for the Room coroutine helpers to run.
 * Kinds 0 to 2 map every row of a LockedApp, SafeLocation or VeltaVia query to a list. Kind 3 maps
 * at most one VaultFiles row to a VaultFile, kind 4 inserts a VaultFile and kind 5 deletes
 * VaultFiles rows by encrypted name. owner is the DAO whose database and shared statements are
 * used, and input is the query or argument; both are cast according to the kind, so a mismatch
 * throws ClassCastException. Any other kind returns null.
 */
package app.ads;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vault.LocationData;
import app.vault.VeltaViaEntity;
import app.vault.VaultFile;

import com.module.roomdb.database.LockerDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * A raw Callable: call() returns a List, a VaultFile, Unit or null, depending on queryKind.
 */
public final class QueryCallable implements Callable {
    /**
     * Values 0 to 5 select a branch of call(), and the same value decides whether finalize()
     * releases input.
     */
    public final int queryKind;
    public final Object owner;
    public final Object input;


    @Override
    public void finalize() throws Throwable {
        // Kinds 0 to 2 call release() on their query only here and never in call(), so that query
        // stays usable across repeated calls. Kind 3 calls release() itself.
        switch (queryKind) {
            case 0:
                ((RoomSQLiteQuery)this.input).release();
                return;
            case 1:
                ((RoomSQLiteQuery)this.input).release();
                return;
            case 2:
                ((RoomSQLiteQuery)this.input).release();
                return;
            default:
                // Other kinds hold nothing that this method must release, so only the normal
                // finalization runs.
                super.finalize();
                return;
        }
    }
    /**
     * @param queryKind selects the work done in {@link #call()}
     * @param owner the DAO or service the work belongs to
     * @param input the query or argument of the work
     */
    public QueryCallable(int queryKind, Object owner, Object input) {
        this.queryKind = queryKind;
        this.owner = owner;
        this.input = input;
    }


    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0:
                LockerDB_Impl dataSource = ((LockedAppDao) this.owner).database;
                // The cursor belongs to this branch and is closed in the finally, whether mapping
                // finishes or throws.
                Cursor lockedAppCursor = DBUtil.query(dataSource, (RoomSQLiteQuery) this.input, false);
                try {
                    // Sizing the list by getCount() avoids regrowth while reading. An empty table
                    // yields an empty list, never null.
                    ArrayList<String> resultList = new ArrayList<>(lockedAppCursor.getCount());
                    while (lockedAppCursor.moveToNext()) {
                        String value;
                        // A NULL id is added as null, so the list keeps exactly one entry per row.
                        if (lockedAppCursor.isNull(0)) {
                            value = null;
                        } else {
                            value = lockedAppCursor.getString(0);
                        }
                        resultList.add(value);
                    }
                    return resultList;
                } finally {
                    lockedAppCursor.close();
                }
            case 1:
                LockerDB_Impl locationDb = ((SafeLocationDao) this.owner).database;
                Cursor locationCursor = DBUtil.query(locationDb, (RoomSQLiteQuery) this.input, false);
                try {
                    // Indexes are looked up by name once, before the loop, so SELECT * works
                    // whatever the column order. A missing column throws IllegalArgumentException
                    // before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(locationCursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(locationCursor, "title");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(locationCursor, "longitude");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(locationCursor, "latitude");
                    int radiusIndex = CursorUtil.getColumnIndexOrThrow(locationCursor, "radius");
                    ArrayList<LocationData> locationList = new ArrayList<>(locationCursor.getCount());
                    while (locationCursor.moveToNext()) {
                        LocationData item = new LocationData();
                        // Only title is checked for NULL; id, longitude, latitude and radius are
                        // read straight into primitive fields.
                        item.id = locationCursor.getInt(idIndex);
                        if (locationCursor.isNull(titleIndex)) {
                            item.title = null;
                        } else {
                            item.title = locationCursor.getString(titleIndex);
                        }
                        item.longitude = locationCursor.getDouble(longitudeIndex);
                        item.latitude = locationCursor.getDouble(latitudeIndex);
                        item.radius = locationCursor.getInt(radiusIndex);
                        locationList.add(item);
                    }
                    return locationList;
                } finally {
                    locationCursor.close();
                }
            case 2:
                LockerDB_Impl wifiDb = ((VeltaViaDao) this.owner).database;
                Cursor wifiCursor = DBUtil.query(wifiDb, (RoomSQLiteQuery) this.input, false);
                try {
                    int wifiIdIndex = CursorUtil.getColumnIndexOrThrow(wifiCursor, "id");
                    int ssidIndex = CursorUtil.getColumnIndexOrThrow(wifiCursor, "ssid");
                    ArrayList<VeltaViaEntity> veltaViaList = new ArrayList<>(wifiCursor.getCount());
                    while (wifiCursor.moveToNext()) {
                        VeltaViaEntity item = new VeltaViaEntity();
                        // Both id and ssid are text and may be NULL, so each is copied as null or
                        // as its string.
                        if (wifiCursor.isNull(wifiIdIndex)) {
                            item.id = null;
                        } else {
                            item.id = wifiCursor.getString(wifiIdIndex);
                        }
                        if (wifiCursor.isNull(ssidIndex)) {
                            item.ssid = null;
                        } else {
                            item.ssid = wifiCursor.getString(ssidIndex);
                        }
                        veltaViaList.add(item);
                    }
                    return veltaViaList;
                } finally {
                    wifiCursor.close();
                }
            case 3:
                LockerDB_Impl database = ((VaultFilesDao) this.owner).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.input;
                Cursor fileCursor = DBUtil.query(database, roomSQLiteQuery, false);
                Object result;
                try {
                    int encryptedFileNameIndex = CursorUtil.getColumnIndexOrThrow(fileCursor, "encryptedFileName");
                    int originalFileNameIndex = CursorUtil.getColumnIndexOrThrow(fileCursor, "originalFileName");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(fileCursor, "mimeType");
                    // Only the first row is mapped and any further rows are ignored. With no match
                    // the result is null.
                    if (fileCursor.moveToFirst()) {
                        String mime = null;
                        String encryptedName = fileCursor.isNull(encryptedFileNameIndex) ? null : fileCursor.getString(encryptedFileNameIndex);
                        String originalName = fileCursor.isNull(originalFileNameIndex) ? null : fileCursor.getString(originalFileNameIndex);
                        if (!fileCursor.isNull(mimeTypeIndex)) {
                            mime = fileCursor.getString(mimeTypeIndex);
                        }
                        result = new VaultFile(encryptedName, originalName, mime);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    fileCursor.close();
                    // The query is passed to release() after the single run, so this callable cannot
                    // run again with the same input.
                    roomSQLiteQuery.release();
                }
            case 4:
                VaultFilesDao vaultFilesDao = (VaultFilesDao) this.owner;
                RoomDatabase roomDatabase = vaultFilesDao.database;
                // setTransactionSuccessful() is reached only when the insert returns normally.
                // endTransaction() runs even when it throws.
                roomDatabase.beginTransaction();
                try {
                    // Variant 3 is INSERT OR REPLACE, so a row conflicting with an existing one
                    // replaces it instead of aborting.
                    vaultFilesDao.insertVaultFile.insert((VaultFile) this.input);
                    roomDatabase.setTransactionSuccessful();
                    // Returned before endTransaction() runs in the finally, so the commit happens
                    // after the return value is chosen.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 5:
                VaultFilesDao vaultDao = (VaultFilesDao) this.owner;
                // The shared statement deletes VaultFiles rows whose encryptedFileName equals the
                // value bound to slot 1.
                DeleteStatement deleteStatement = vaultDao.deleteByEncryptedNameStatement;
                RoomDatabase vaultDb = vaultDao.database;
                SupportSQLiteStatement supportSQLiteStatement = deleteStatement.acquire();
                String fileName = (String) this.input;
                // A null name is bound as NULL. Because column = NULL is never true in SQL, that
                // delete removes no row.
                if (fileName == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, fileName);
                }

                // The outer finally returns the statement to DeleteStatement even if starting,
                // running or ending the transaction throws. The inner finally ends the
                // transaction, which commits only when setTransactionSuccessful() was reached.
                try {
                    vaultDb.beginTransaction();
                    try {
                        supportSQLiteStatement.executeUpdateDelete();
                        vaultDb.setTransactionSuccessful();
                    } finally {
                        vaultDb.endTransaction();
                    }
                } finally {
                    deleteStatement.release(supportSQLiteStatement);
                }
                // Unit.INSTANCE is the result a Kotlin suspend write with no value expects.
                return Unit.INSTANCE;
            default:
                // Unknown kinds do no work, and the caller receives null.
                return null;
        }
    }
}
