package unnamed

import android.content.Context

/**
 * A [PropertyStore] kept in the app's private shared preferences under [fileName]. [kind] is the variant number the
 * callers pass (7 for the sign-in kit's properties files); it selects nothing else here.
 */
class PrefsPropertyStore(private val context: Context, val kind: Int) : PropertyStore {
    override var fileName: String? = null

    private fun prefs() = context.getSharedPreferences(fileName ?: error("PropertyStore file name not set"), Context.MODE_PRIVATE)

    override fun read(key: String): String? = prefs().all[key]?.toString()

    override fun migrate(source: PropertyStore) {
        if (source.fileName == fileName) return
        val from = context.getSharedPreferences(source.fileName ?: return, Context.MODE_PRIVATE).all
        val target = prefs()
        val editor = target.edit()
        for ((key, value) in from) {
            if (target.contains(key)) continue
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        editor.apply()
    }
}
