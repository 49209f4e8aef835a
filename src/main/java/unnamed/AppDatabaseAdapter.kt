package unnamed

import com.zoho.accounts.zohoaccounts.database.AppDatabase

/**
 * A Room adapter of the sign-in database ([AppDatabase]) of the given [kind], as [PatternParser]'s kind 0 keeps it next to
 * the database. Nothing reads it there, so it holds only what it was built with.
 */
class AppDatabaseAdapter(@JvmField val database: AppDatabase, @JvmField val kind: Int)
