/*
 * Room database type whose single abstract accessor yields a GalleryDao.
 */
package com.zoho.zdcore.zddatabase

import androidx.room.RoomDatabase
import unnamed.GalleryDao

abstract class ZDGalleryDatabase : RoomDatabase() {

    abstract fun galleryDao(): GalleryDao
}
