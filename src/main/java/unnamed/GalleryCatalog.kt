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
 * SQLCipher with the key provider's gallery key), the loader over it and the fetcher of the catalogue from the
 * server. [dispose] closes the database; the registrar disposes a catalog before replacing it.
 */
class GalleryCatalog(
    val kmpService: AuthContext,
    private val application: Application,
    private val keyProvider: ZDDevKeyProvider,
) {
    private val databaseLazy: Lazy<ZDGalleryDatabase> = lazy {
        Room.databaseBuilder(application.applicationContext, ZDGalleryDatabase::class.java, DATABASE_NAME)
            .openHelperFactory(SupportOpenHelperFactory(keyProvider.getGalleryKey()))
            // A schema change without a migration drops the cached catalogue; the server has the full copy.
            .fallbackToDestructiveMigration(true)
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .build()
    }

    val database: ZDGalleryDatabase get() = databaseLazy.value

    /** Reads the gallery's catalogue from the server. */
    val fetcher: GalleryCatalogueFetcher by lazy {
        GalleryCatalogueFetcher(ApiClient2(EncryptedApiClient(kmpService, false), 8))
    }

    fun galleryDao(): GalleryDao = database.galleryDao()

    /** Closes the database if it was opened. */
    fun dispose() {
        if (databaseLazy.isInitialized()) {
            databaseLazy.value.close()
        }
    }

    private companion object {
        const val DATABASE_NAME = "zd_gallery_database"
    }
}
