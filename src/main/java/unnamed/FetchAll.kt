package unnamed

import androidx.room.RoomDatabase

/**
 * SeriesData's (moved unchanged into a file of its own: nothing calls it, and UserInfoWork, its transaction body, is
 * declared nowhere in the tree).
 */
public suspend fun SeriesData.fetchAll(users: AppticsUserInfo): Unit {
    val action = UserInfoWork(this, users, 1)
    // Room's execute in a transaction (CoroutinesRoom).
    return androidx.room.CoroutinesRoom.execute(this.layout as RoomDatabase, true, action as java.util.concurrent.Callable<Unit>)
}
