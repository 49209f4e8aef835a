package unnamed

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/** Room access to the organizations table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface OrganizationDao {
    /** Every stored organization: Account Admin first, then Organization Admin, then the rest, each by sortOrder. */
    suspend fun getAll(): List<OrganizationEntity>

    /** The same list as [getAll]; the flow reads the table again whenever it changes. */
    fun observeAll(): Flow<List<OrganizationEntity>>

    /** Deletes every stored organization. */
    suspend fun deleteAll()
}
