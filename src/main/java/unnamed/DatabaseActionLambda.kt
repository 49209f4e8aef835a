/*
 * Suspending helpers that save a crash owner and find its device through AppticsDB.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB

suspend fun insertCrashOwner(database: AppticsDB, owner: AppticsJwtInfo) {
    database.crashDao.saveOwner(owner)
}

suspend fun deviceInfoForOwner(
    database: AppticsDB,
    owner: AppticsJwtInfo,
): DeviceInfo? {
    // Anonymous owners are looked up by pendingToken instead.
    return database.deviceDao.getDeviceInfoByDeviceId(
        deviceId = if (owner.isAnonymous) owner.pendingToken else owner.mappedDeviceId
    )
}
