package unnamed

/** The database connection the Room-shaped helpers take: androidx.sqlite's driver connection. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
