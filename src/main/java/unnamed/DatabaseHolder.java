package unnamed;

/**
 * Wraps one Room database, kept as the final field database (FunctionDispatcher case 13 asks it
 * whether it may refresh: not in compatibility mode, or open).
 */
public final class DatabaseHolder {
    public final androidx.room.RoomDatabase database;

    public DatabaseHolder(androidx.room.RoomDatabase database) {
        this.database = database;
    }
}
