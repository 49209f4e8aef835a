package unnamed

import android.app.Application
import androidx.room.Room
import com.zoho.dashboards.zdapp.di.ZDDevKeyProvider
import com.zoho.zdcore.zddatabase.ZDGalleryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * The gallery's data for the current registration: its local database (opened on first use, encrypted through
 * SQLCipher with the key provider's gallery key) and the fetcher of the catalogue from the server, shared by the
 * gallery producers that hold it. [dispose] closes the database; the registrar disposes a catalog before replacing it.
 */
class GalleryCatalog(
    val kmpService: AuthContext,
    private val application: Application,
    private val keyProvider: ZDDevKeyProvider,
) {
    private var openDatabase: ZDGalleryDatabase? = null

    /** The number of producers (gallery screens) using this catalog: [acquire] and [releaseManager]. */
    private var users = 0

    /** The database, opened on first use (and again after [dispose]). */
    val database: ZDGalleryDatabase
        @Synchronized get() = openDatabase ?: Room.databaseBuilder(application.applicationContext, ZDGalleryDatabase::class.java, DATABASE_NAME)
            .openHelperFactory(SupportOpenHelperFactory(keyProvider.getGalleryKey()))
            // A schema change without a migration drops the cached catalogue; the server has the full copy.
            .fallbackToDestructiveMigration(true)
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .build()
            .also { openDatabase = it }

    /** Reads the gallery's catalogue from the server (made on first use). */
    val imageDownloadHelper: Lazy<GalleryCatalogueFetcher> = lazy {
        GalleryCatalogueFetcher(ApiClient2(EncryptedApiClient(kmpService, false), 8))
    }

    fun galleryDao(): GalleryDao = database.galleryDao()

    /** Writes fetched catalogues into the gallery database (made on first use; the first commit's LazyDependencyProvider case 0). */
    val getImageLoader: Lazy<GalleryLoader> = lazy { GalleryLoader(galleryDao()) }

    /** Closes the database if it was opened. */
    @Synchronized
    fun dispose() {
        openDatabase?.close()
        openDatabase = null
    }

    /** A producer starts using the catalog; DataManagerHolder pairs each call with [releaseManager]. */
    @Synchronized
    fun acquire() {
        users++
    }

    /** A producer stops using the catalog; the database stays open for the next ([dispose] closes it). */
    @Synchronized
    fun releaseManager() {
        if (users > 0) {
            users--
        }
    }

    private companion object {
        const val DATABASE_NAME = "zd_gallery_database"
    }
}
