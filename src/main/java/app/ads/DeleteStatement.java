package app.ads;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared DELETE statements for the locker tables; the variant selects the statement.
 */
public final class DeleteStatement extends SharedSQLiteStatement {
    /**
     * Even cases 0 to 4 delete one row by id and the following odd case empties that table. Cases
     * 6 and 7 match VaultFiles by file name.
     */
    public final int variant;
    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM LockedApp WHERE id = ?";
            case 1:
                return "DELETE FROM LockedApp";
            case 2:
                return "DELETE FROM SafeLocation WHERE id = ?";
            case 3:
                return "DELETE FROM SafeLocation";
            case 4:
                return "DELETE FROM VeltaVia WHERE id = ?";
            case 5:
                return "DELETE FROM VeltaVia";
            case 6:
                return "DELETE FROM VaultFiles WHERE originalFileName = ?";
            case 7:
                return "DELETE FROM VaultFiles WHERE encryptedFileName = ?";
            default:
                // Every value from 8 up, and every negative value, empties VaultFiles.
                return "DELETE FROM VaultFiles";
        }
    }
    /**
     * @param database the database the statement runs on
     * @param variant index of the statement returned by {@link #createQuery()}
     */
    public DeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }
}
