/*
 * Reads device and user identity from a local SQLite database owned by LocalDbSource, or deletes
 * that database, depending on mode. Each read returns null when the database handle is
 * unavailable, and the device read also turns exceptions into null. The user read falls back to
 * flags from SharedPreferences when the query finds no current-user row.
 */
package unnamed

import android.content.Context
import android.database.Cursor

class LocalDbReader(
    private val that: LocalDbSource,
    private val mode: Int
) {

    // Mode 0 deletes the database, mode 1 reads the device row, other modes read the current user.
    fun read(): Any? = when (mode) {
        0 -> delegate()
        1 -> readDeviceInfo()
        else -> readCurrentUser()
    }

    private fun delegate(): Boolean {
        // Returns deleteDatabase's result, which is true only if the database was removed.
        return that.context.deleteDatabase("crazy_db")
    }

    private fun readDeviceInfo(): Pair<String, String>? {
        var c: Cursor? = null
        try {
            val db = that.database.value ?: return null
            // Takes the newest row by _id; a null cursor gives null.
            c = db.rawQuery("select * from dinfo order by _id desc limit 1", null) ?: return null
            if (!c.moveToFirst()) return null
            val idxUdid = c.getColumnIndexOrThrow("udid")
            val idxJpId = c.getColumnIndexOrThrow("jp_id")

            val udid = c.getString(idxUdid)
            val jpid = c.getString(idxJpId)

            // Both ids must be non-empty; if either is null or empty, the result is null rather
            // than a partial pair.
            if (udid.isNullOrEmpty() || jpid.isNullOrEmpty()) return null
            return Pair(udid, jpid)
        } catch (_: Exception) {
            return null
        } finally {
            // Runs on every return path, including the early returns and the caught exception; c
            // is still null if the handle was missing.
            c?.close()
        }

    }
    private fun readCurrentUser(): Triple<String?, String?, Int>? {
        val db = that.database.value ?: return null
        val c = db.rawQuery("select * from uinfo where iscurrent = 1 limit 1", null)
        // use closes the cursor when the block exits, including through the returns inside it.
        c.use {
            if (c != null && c.moveToFirst()) {
                val emailIdx = c.getColumnIndexOrThrow("emailid")
                val jpIdx = c.getColumnIndexOrThrow("jp_id")
                val email = c.getString(emailIdx)
                val jpId = c.getString(jpIdx)
                // A current row without email or jp_id returns null here instead of falling back
                // to the preferences.
                if (jpId.isNullOrEmpty() || email.isNullOrEmpty()) return null

                // toBoolean gives true only for the text true, in any letter case.
                val anonymous = c.getString(c.getColumnIndexOrThrow("anonymous")).toBoolean()
                val donttrack = c.getString(c.getColumnIndexOrThrow("donttrack")).toBoolean()
                val should_send_crash = c.getString(c.getColumnIndexOrThrow("should_send_crash")).toBoolean()
                val flags = that.computeFlags(donttrack, should_send_crash, anonymous)
                return Triple(email, jpId, flags)
            }
        }
        val sp = that.context.getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE)
        // Tracking is off only when is_enabled is stored as false; missing keys default to
        // tracking on and crash sending on.
        val donttrack = !sp.getBoolean("is_enabled", true)
        val sendCrash = sp.getBoolean("default_send_crash_alone", true)
        // The fallback always reports the user as anonymous, with null email and id.
        val anonymous = true
        val flags = that.computeFlags(donttrack, sendCrash, anonymous)
        return Triple(null, null, flags)
    }
}
