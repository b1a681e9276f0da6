package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import billing.BillingConnection;
import billing.BillingResults;
import billing.ServiceCallback;

import app.vault.LocationData;
import app.vault.VeltaViaEntity;
import app.vault.VaultFile;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzbwb;
import com.google.android.gms.internal.ads.zzbwe;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzje;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzo;
import com.module.roomdb.database.LockerDB_Impl;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import core.Unit;
import storage.MeasurementStore;

/**
 * One Callable for several jobs keyed by queryKind. The expected types of owner and input depend
 * on the kind, and a mismatch throws ClassCastException in call().
 */
public final class QueryCallable implements Callable {
    public final int queryKind;
    public final Object owner;
    public final Object input;


    @Override
    public void finalize() throws Throwable {
        // Kinds 0 to 2 call d() on their query only here and never in call(), so that query stays
        // usable across repeated calls. Kind 3 calls d() itself.
        switch (queryKind) {
            case 0:
                ((RoomSQLiteQuery)this.input).d();
                return;
            case 1:
                ((RoomSQLiteQuery)this.input).d();
                return;
            case 2:
                ((RoomSQLiteQuery)this.input).d();
                return;
            default:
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

    /**
     * Kind 10 reaches the default branch of call(). Note the swap: input holds the connection and
     * owner holds the listener.
     */
    public QueryCallable(BillingConnection callback, com.revenuecat.purchases.google.usecase.b_2 listener) {
        this.queryKind = 10;
        this.input = callback;
        this.owner = listener;
    }


    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0:
                LockerDB_Impl dataSource = ((LockedAppDao) this.owner).database;
                RoomSQLiteQuery actualQuery = (RoomSQLiteQuery) this.input;
                Cursor cursorString = DBUtil.b(dataSource, actualQuery, false);
                try {
                    // Only column 0 is read, so the query must put its value first. NULL values
                    // are kept as null list entries.
                    ArrayList<String> resultList = new ArrayList<>(cursorString.getCount());
                    while (cursorString.moveToNext()) {
                        String value;
                        if (cursorString.isNull(0)) {
                            value = null;
                        } else {
                            value = cursorString.getString(0);
                        }
                        resultList.add(value);
                    }
                    return resultList;
                } finally {
                    cursorString.close();
                }
            case 1:
                LockerDB_Impl locationDb = ((SafeLocationDao) this.owner).database;
                RoomSQLiteQuery requestedLocationQuery = (RoomSQLiteQuery) this.input;
                Cursor locationCursor = DBUtil.b(locationDb, requestedLocationQuery, false);
                try {
                    // Columns are found by name, so the SELECT column order does not matter.
                    int idIndex = CursorUtil.a(locationCursor, "id");
                    int titleIndex = CursorUtil.a(locationCursor, "title");
                    int longitudeIndex = CursorUtil.a(locationCursor, "longitude");
                    int latitudeIndex = CursorUtil.a(locationCursor, "latitude");
                    int radiusIndex = CursorUtil.a(locationCursor, "radius");
                    ArrayList<LocationData> locationList = new ArrayList<>(locationCursor.getCount());
                    while (locationCursor.moveToNext()) {
                        LocationData item = new LocationData();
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
                RoomSQLiteQuery requestedWifiQuery = (RoomSQLiteQuery) this.input;
                Cursor wifiCursor = DBUtil.b(wifiDb, requestedWifiQuery, false);
                try {
                    int wifiIdIndex = CursorUtil.a(wifiCursor, "id");
                    int ssidIndex = CursorUtil.a(wifiCursor, "ssid");
                    ArrayList<VeltaViaEntity> veltaViaList = new ArrayList<>(wifiCursor.getCount());
                    while (wifiCursor.moveToNext()) {
                        VeltaViaEntity item = new VeltaViaEntity();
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
                Cursor query = DBUtil.b(database, roomSQLiteQuery, false);
                Object result;
                try {
                    int encryptedFileName = CursorUtil.a(query, "encryptedFileName");
                    int originalFileName = CursorUtil.a(query, "originalFileName");
                    int mimeType = CursorUtil.a(query, "mimeType");
                    // Only the first row is used. With no rows the result is null.
                    if (query.moveToFirst()) {
                        String mime = null;
                        String encryptedName = query.isNull(encryptedFileName) ? null : query.getString(encryptedFileName);
                        String originalName = query.isNull(originalFileName) ? null : query.getString(originalFileName);
                        if (!query.isNull(mimeType)) {
                            mime = query.getString(mimeType);
                        }
                        result = new VaultFile(encryptedName, originalName, mime);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    query.close();
                    // The query is passed to d() after the single run, so this callable cannot run
                    // again with the same input.
                    roomSQLiteQuery.d();
                }
            case 4:
                VaultFilesDao vaultFilesDao = (VaultFilesDao) this.owner;
                RoomDatabase roomDatabase = vaultFilesDao.database;
                // n() is reached only when the insert returns normally. j() runs even when it
                // throws.
                roomDatabase.c();
                try {
                    vaultFilesDao.insertVaultFile.e((VaultFile) this.input);
                    roomDatabase.n();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.j();
                }
            case 5:
                VaultFilesDao vaultDao = (VaultFilesDao) this.owner;
                DeleteStatement deleteStatement = vaultDao.deleteByEncryptedNameStatement;
                RoomDatabase vaultDb = vaultDao.database;
                SupportSQLiteStatement supportSQLiteStatement = deleteStatement.acquire();
                String fileName = (String) this.input;
                // A null name binds NULL. "= NULL" matches no row in SQL, so nothing is deleted.
                if (fileName == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, fileName);
                }

                // The outer finally returns the statement to deleteStatement even when the
                // transaction fails.
                try {
                    vaultDb.c();
                    try {
                        supportSQLiteStatement.n();
                        vaultDb.n();
                    } finally {
                        vaultDb.j();
                    }
                } finally {
                    deleteStatement.release(supportSQLiteStatement);
                }
                return Unit.INSTANCE;
            case 6:
                zzbwe cacheHolder = (zzbwe) this.owner;
                WeakHashMap weakHashMap = cacheHolder.a;
                Context context = (Context) this.input;
                // Entries are keyed per Context. Weak keys let a Context that is no longer
                // referenced drop out of the map.
                y2_2 cached = (y2_2) weakHashMap.get(context);
                boolean rebuild = true;
                zzbwb built = null;
                if (cached != null) {
                    // The cached b is reused only while cached.a plus the value from zzbec.d is at
                    // least zzv.zzC().a(). Otherwise, or with no entry, the object is built from
                    // the context alone.
                    if (((Long) zzbec.d.c()).longValue() + cached.a >= zzv.zzC().a()) {
                        built = new zzbwa(context, cached.b).a();
                        rebuild = false;
                    }
                }
                if (rebuild) {
                    built = new zzbwa(context).a();
                }
                // Even when the cached b was reused, a new y2_2 replaces the entry.
                weakHashMap.put(context, new y2_2(built));
                return built;
            case 7:
                zzic measurementService = (zzic) this.owner;
                measurementService.b.a0();
                return new zzaj(measurementService.b.b(((zzo) this.input).b));
            case 8:
                zznv measurementManager = ((zzic) this.owner).b;
                measurementManager.a0();
                MeasurementStore store = measurementManager.c;
                zznv.v(store);
                return store.lookup((String) this.input);
            case 9:
                zzo appInfo = (zzo) this.input;
                String appId = appInfo.b;
                Preconditions.i(appId);
                zznv consentManager = (zznv) this.owner;
                zzje consent = consentManager.E(appId);
                zzje.zza analyticsStorage = zzje.zza.ANALYTICS_STORAGE;
                // Both the stored consent for appId and the one built from appInfo.x must allow
                // ANALYTICS_STORAGE. If either denies it, a warning is logged and null is
                // returned.
                if (consent.i(analyticsStorage) && zzje.c(100, appInfo.x).i(analyticsStorage)) {
                    return consentManager.h(appInfo).g();
                }
                consentManager.zzj().n.d("Analytics storage consent denied. Returning null app instance id");
                return null;
            default:
                BillingConnection client = (BillingConnection) this.input;
                Object listener = this.owner;
                zzan service;
                try {
                    // The service reference is read under the lock, but the remote call below runs
                    // without holding it.
                    synchronized (client.lock) {
                        service = client.service;
                    }
                    Bundle bundle;
                    if (service == null) {
                        // With no connected service the listener gets SERVICE_DISCONNECTED with
                        // code 119 and no exception.
                        client.reportFailure((com.revenuecat.purchases.google.usecase.b_2) listener, BillingResults.SERVICE_DISCONNECTED, 119, null);
                    } else {
                        String packageName = client.context.getPackageName();
                        String version = client.clientVersion;
                        long versionCode = client.clientVersionCode;
                        bundle = new Bundle();
                        zze.b(version, versionCode, bundle);
                        service.l3(packageName, bundle, new ServiceCallback((com.revenuecat.purchases.google.usecase.b_2) listener, client.logger, client.options));
                    }
                } catch (DeadObjectException e) {
                    client.reportFailure((com.revenuecat.purchases.google.usecase.b_2) listener, BillingResults.SERVICE_DISCONNECTED, 62, e);
                } catch (Exception e) {
                    client.reportFailure((com.revenuecat.purchases.google.usecase.b_2) listener, BillingResults.SERVICE_ERROR, 62, e);
                }
                // Always null. Outcomes reach the listener through ServiceCallback or
                // reportFailure.
                return null;
        }
    }
}
