/*
 * Builds the INSERT statement for one of four tables and binds an entity's fields to its numbered
 * slots. Room's EntityInsertionAdapter compiles createQuery() and calls bind() for each entity
 * passed to insert(). variant must match the class of the entity, or bind() throws
 * ClassCastException. Slots are 1-based and follow the column order written in the INSERT.
 */
package app.ads;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vault.LocationData;
import app.vault.LockedAppEntity;
import app.vault.VeltaViaEntity;
import app.vault.VaultFile;

/**
 * INSERT adapter for the locker tables; the variant selects the table and how an entity is bound.
 */
public final class RecordInsertAdapter extends EntityInsertionAdapter {
    public final int variant;
    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "INSERT OR ABORT INTO `LockedApp` (`id`,`name`) VALUES (?,?)";
            case 1:
                // nullif(?, 0) turns a bound id of 0 into NULL. A new LocationData still at id 0
                // is therefore inserted without an explicit id, while id 7 is stored as 7.
                return "INSERT OR ABORT INTO `SafeLocation` (`id`,`title`,`longitude`,`latitude`,`radius`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `VeltaVia` (`id`,`ssid`) VALUES (?,?)";
            default:
                // Only VaultFiles uses OR REPLACE, which deletes a conflicting row and writes the
                // new one. The other three tables abort the statement on conflict.
                return "INSERT OR REPLACE INTO `VaultFiles` (`encryptedFileName`,`originalFileName`,`mimeType`) VALUES (?,?,?)";
        }
    }
    /**
     * @param database the database the statements run on
     * @param variant 0 LockedApp, 1 SafeLocation, 2 VeltaVia, anything else VaultFiles
     */
    public RecordInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (variant) {
            case 0:
                LockedAppEntity lockedApp = (LockedAppEntity)entity;
                // id goes straight to bindString, while name may be bound as NULL.
                statement.bindString(1, lockedApp.id);
                String name = lockedApp.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                break;
            case 1:
                LocationData location = (LocationData)entity;
                // id is a primitive and is always bound; a value of 0 becomes NULL through nullif
                // in the query.
                statement.bindLong(1, location.id);
                String title = location.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                statement.bindDouble(3, location.longitude);
                statement.bindDouble(4, location.latitude);
                // radius fills slot 5 as a long, after the two coordinates bound as doubles.
                statement.bindLong(5, location.radius);
                break;
            case 2:
                VeltaViaEntity veltaVia = (VeltaViaEntity)entity;
                String id = veltaVia.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String ssid = veltaVia.ssid;
                if (ssid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ssid);
                }
                break;
            // Any variant other than 0 to 2 binds a VaultFile. Each of its three text columns may
            // be NULL.
            default:
                VaultFile vaultFile = (VaultFile)entity;
                String encryptedFileName = vaultFile.encryptedFileName;
                if (encryptedFileName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, encryptedFileName);
                }
                String originalFileName = vaultFile.originalFileName;
                if (originalFileName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, originalFileName);
                }
                String mimeType = vaultFile.mimeType;
                if (mimeType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, mimeType);
                }
        }

	}
}
