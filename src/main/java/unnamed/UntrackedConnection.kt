package unnamed

import android.content.ServiceConnection

/**
 * A service connection the connection tracker ([ObjectWrapper.safeBind] / [ObjectWrapper.safeUnbind]) binds and
 * unbinds directly instead of keeping it in its map (the Play services client library's own untracked connection
 * type, which is internal to that library).
 */
interface UntrackedConnection : ServiceConnection
