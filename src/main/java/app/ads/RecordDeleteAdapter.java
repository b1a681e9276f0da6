package app.ads;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vault.LocationData;
import app.vault.LockedAppEntity;
import app.vault.VeltaViaEntity;

/**
 * DELETE-by-id adapter for the LockedApp, SafeLocation and VeltaVia tables.
 */
public final class RecordDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Uses the same numbering as RecordInsertAdapter, so 0, 1 and 2 delete from the table that
     * variant inserts into.
     */
    public final int variant;
    @Override
    public final String createQuery() {
        // Any value other than 0 or 1, including negatives, deletes from VeltaVia.
        switch (variant) {
            case 0:
                return "DELETE FROM `LockedApp` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `SafeLocation` WHERE `id` = ?";
            default:
                return "DELETE FROM `VeltaVia` WHERE `id` = ?";
        }
    }
    /**
     * @param database the database the statement runs on
     * @param variant 0 LockedApp, 1 SafeLocation, anything else VeltaVia
     */
    public RecordDeleteAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Binds the entity's id, the table's key, to the one slot of createQuery().
        switch (variant) {
            case 0:
                statement.bindString(1, ((LockedAppEntity) entity).id);
                break;
            case 1:
                statement.bindLong(1, ((LocationData) entity).id);
                break;
            default:
                String id = ((VeltaViaEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
        }
    }
}
