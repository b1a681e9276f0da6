/*
 * Builds the SQLite open helper that creates, validates and drops the four tables, and hands out
 * one lazily built DAO per table. On open, RoomOpenHelper runs createAllTables for a new file, or
 * checks the stored identity hash and onValidateSchema for an existing one. onOpen then publishes
 * the database and starts the invalidation tracker. TABLES is the one list of names that dropping,
 * clearing and change tracking share, so a new table belongs there as well as in the CREATE and
 * validation code.
 */
package com.module.roomdb.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.module.roomdb.dao.LockedAppDao;
import com.module.roomdb.dao.SafeLocationDao;
import com.module.roomdb.dao.VaultFilesDao;
import com.module.roomdb.dao.VeltaViaDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of {@link LockerDB}, written by hand in the shape Room's processor gives
 * it. The schema follows the DAO pieces in app.ads: the columns and their order from the INSERT
 * statements, nullability from the bind code, the keys from the DELETE-by-entity statements.
 */
public final class LockerDB_Impl extends LockerDB {
    /** Stored in room_master_table; it changes whenever the schema below changes. */
    private static final String IDENTITY_HASH = "3cc1ae7dcb0265aa8b8d6e4043a40db0";

    /**
     * With no foreign keys between the tables, dropping or clearing them in this order cannot fail
     * on references.
     */
    private static final String[] TABLES = {"LockedApp", "SafeLocation", "VeltaVia", "VaultFiles"};

    /**
     * volatile, so a thread that reads the field without the lock sees a DAO written inside the
     * lock fully built.
     */
    private volatile app.ads.LockedAppDao _lockedAppDao;
    private volatile app.ads.SafeLocationDao _safeLocationDao;
    private volatile app.ads.VeltaViaDao _veltaViaDao;
    private volatile app.ads.VaultFilesDao _vaultFilesDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1; the identity hash is given both as the current hash and as the legacy hash
        // that RoomOpenHelper compares against room_master_table.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `LockedApp` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SafeLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `radius` INTEGER NOT NULL)");
                // In SQLite a TEXT primary key is not implicitly NOT NULL, so rows here may carry
                // a null id, matching the nullable id that validation expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VeltaVia` (`id` TEXT, `ssid` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VaultFiles` (`encryptedFileName` TEXT, `originalFileName` TEXT, `mimeType` TEXT, PRIMARY KEY(`encryptedFileName`))");
                // Writing the hash during the same create pass lets the next open recognise this
                // file as matching the schema.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when a version change has no migration and destructive migration is
                // allowed; the callbacks are told after the tables are gone.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Published before the callbacks run, so a callback may already query through this
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before a migration; no table here is FTS, so
                // there are none to remove.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Must match the CREATE statements column for column: primary key position 1 for
                // the key, 0 for the rest, and notNull as declared there.
                TableInfo[] expected = {
                        table("LockedApp",
                                column("id", "TEXT", true, 1),
                                column("name", "TEXT", false, 0)),
                        table("SafeLocation",
                                column("id", "INTEGER", true, 1),
                                column("title", "TEXT", false, 0),
                                column("longitude", "REAL", true, 0),
                                column("latitude", "REAL", true, 0),
                                column("radius", "INTEGER", true, 0)),
                        table("VeltaVia",
                                column("id", "TEXT", false, 1),
                                column("ssid", "TEXT", false, 0)),
                        table("VaultFiles",
                                column("encryptedFileName", "TEXT", false, 1),
                                column("originalFileName", "TEXT", false, 0),
                                column("mimeType", "TEXT", false, 0)),
                };
                for (TableInfo info : expected) {
                    TableInfo existing = TableInfo.read(db, info.name);
                    // The first mismatching table ends the check, and RoomOpenHelper throws with
                    // this message naming the table and both schemas.
                    if (!info.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false,
                                info.name + ".\n Expected:\n" + info + "\n Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // A null config.name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        // No default values, with origin CREATED_FROM_ENTITY, the origin Room gives columns it
        // expects from its own entities.
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static TableInfo table(String name, TableInfo.Column... columns) {
        HashMap<String, TableInfo.Column> map = new HashMap<>(columns.length);
        for (TableInfo.Column column : columns) {
            map.put(column.name, column);
        }
        // The foreign key and index sets are empty, since no CREATE statement above declares
        // either.
        return new TableInfo(name, map, new HashSet<>(0), new HashSet<>(0));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; watching TABLES is what makes the getAll Flows emit again
        // after a write.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together or none do.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete; the full checkpoint moves WAL pages into the main
            // file so VACUUM can shrink it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** No DAO uses a type converter. */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Keyed by the declared DAO interfaces, the types the accessors return, not by the app.ads
        // classes.
        converters.put(LockedAppDao.class, Collections.emptyList());
        converters.put(SafeLocationDao.class, Collections.emptyList());
        converters.put(VeltaViaDao.class, Collections.emptyList());
        converters.put(VaultFilesDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public LockedAppDao lockedAppDao() {
        // Double-checked creation: once a DAO exists, the unlocked read is the fast path, and the
        // second check under the lock keeps two first callers from building two DAOs.
        if (_lockedAppDao != null) {
            return _lockedAppDao;
        }
        synchronized (this) {
            if (_lockedAppDao == null) {
                _lockedAppDao = new app.ads.LockedAppDao(this);
            }
            return _lockedAppDao;
        }
    }

    @Override
    public SafeLocationDao safeLocationDao() {
        // Same double-checked creation as lockedAppDao.
        if (_safeLocationDao != null) {
            return _safeLocationDao;
        }
        synchronized (this) {
            if (_safeLocationDao == null) {
                _safeLocationDao = new app.ads.SafeLocationDao(this);
            }
            return _safeLocationDao;
        }
    }

    @Override
    public VeltaViaDao veltaViaDao() {
        // Same double-checked creation as lockedAppDao.
        if (_veltaViaDao != null) {
            return _veltaViaDao;
        }
        synchronized (this) {
            if (_veltaViaDao == null) {
                _veltaViaDao = new app.ads.VeltaViaDao(this);
            }
            return _veltaViaDao;
        }
    }

    @Override
    public VaultFilesDao vaultFilesDao() {
        // Same double-checked creation as lockedAppDao.
        if (_vaultFilesDao != null) {
            return _vaultFilesDao;
        }
        synchronized (this) {
            if (_vaultFilesDao == null) {
                _vaultFilesDao = new app.ads.VaultFilesDao(this);
            }
            return _vaultFilesDao;
        }
    }
}
