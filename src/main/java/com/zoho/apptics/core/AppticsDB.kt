/*
 * Abstract RoomDatabase subclass that gathers ten data-access objects behind one database handle.
 * Each abstract property is an accessor that a concrete implementation supplies, and callers take
 * their DAO from the shared database instance instead of building one.
 */
package com.zoho.apptics.core

import unnamed.AppticsDaos
import unnamed.CacheDatabase
import unnamed.ConfigDao
import unnamed.CrashCleanupState
import unnamed.DatabasePathProvider
import unnamed.EngagementStatsDao
import unnamed.InsightDataRepository
import unnamed.NonFatalStatsDao
import androidx.room.RoomDatabase
import unnamed.SeriesData
import unnamed.TaggedHolder

internal abstract class AppticsDB: RoomDatabase() {
    abstract val tracerDao: AppticsDaos
    abstract val sessionDao: DatabasePathProvider
    abstract val eventDao: CrashCleanupState
    abstract val deviceDao: InsightDataRepository
    abstract val userDao: EngagementStatsDao
    abstract val configDao: ConfigDao
    abstract val crashDao: CacheDatabase
    abstract val networkDao: NonFatalStatsDao
    abstract val appDao: TaggedHolder
    abstract val statsDao: SeriesData
}
