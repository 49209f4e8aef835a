/*
 * Holds two untyped slots, mmhByCoreName and boxHolder, and the constructor that ran decides what
 * goes in them. The mode number in mmhById is also set then. Each concrete method casts the slots
 * to the type its role needs, so calling a method that belongs to another role fails at the cast.
 * The (String, List) form is a header value with parameters, used by toString and findCookieValue.
 * The (Context, Class) form feeds createView, the Int form supplies a point list or a two-slot
 * IntArray, and the Context form backs wrapMenuItem. syncUserInfo copies stored user and token
 * JSON from another holder's preferences into Account2.
 */
package unnamed

import io.ktor.http.HeaderValueParam
import io.ktor.http.escapeIfNeeded
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenuItem
import androidx.core.math.MathUtils

import androidx.activity.BackEventCompat
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import org.json.JSONObject
import java.io.File

abstract class AbstractHolder : ViewFactory {
    /**
     * Set once at construction: 3, 5 or 8 for the matching constructors, or the caller's number
     * for the Int and (Any?, Int) forms. Only toString reads it, treating 5 as header mode.
     */
    @JvmField
    val mmhById: Int

    /**
     * Role payload: a parameter list, a Class, a point list, an IntArray, the menu-wrapper map or
     * a Context, depending on the constructor.
     */
    @JvmField
    var mmhByCoreName: Any? = null

    /**
     * A Context for the Context-taking constructors, or the header value String, or the
     * preferences file name used by getStoredString and syncUserInfo. The Int and (Any?, Int)
     * constructors leave it null.
     */
    @JvmField
    var boxHolder: Any? = null

    constructor(m: String, n: List<*>) {
        mmhById = 5
        this.boxHolder = m
        this.mmhByCoreName = n
    }

    constructor(m: Context) {
        mmhById = 3
        this.boxHolder = m
    }

    constructor(o: Any?, i: Int) {
        mmhById = i
        this.mmhByCoreName = o
    }

    constructor(m: Context, n: Class<*>) {
        mmhById = 8
        this.boxHolder = m
        this.mmhByCoreName = n
    }

    /**
     * Mode 4 starts an empty point list and 6 a list seeded with one InitialEntry. Any other
     * number, including 5 or 8, gets a zeroed IntArray(2) for setRange.
     */
    constructor(i: Int) {
        mmhById = i
        when (i) {
            4 -> this.mmhByCoreName = ArrayList<Any?>()
            6 -> {
                val list = ArrayList<Any?>()
                this.mmhByCoreName = list
                list.add(InitialEntry())
            }
            else -> this.mmhByCoreName = IntArray(2)
        }
    }

    override fun createView(k: InsightDataRepository): ResourceDecoder { // the loader registry's factory (ViewFactory; was buildFileSource)
        // Needs the (Context, Class) constructor; the same target class n keys both the File
        // loader and the Uri loader built from the registry k.
        val n = this.mmhByCoreName as Class<*>
        return UriModelLoaderFactory(this.boxHolder as Context, k.buildModelLoader(File::class.java, n), k.buildModelLoader(Uri::class.java, n), n)
    }

    abstract fun bindData(data: BindingData)

    abstract fun prepare()

    abstract fun startListening()

    abstract fun stopListening()

    /**
     * Appends to the mode 4 or 6 list; insertion order decides which point getFirstX and getFirstY
     * report.
     */
    fun addPoint(x: Double, y: Double) {
        (this.mmhByCoreName as ArrayList<Anchor>).add(Anchor(x, y))
    }

    abstract fun reset()

    fun clearPoints() {
        (this.mmhByCoreName as ArrayList<Anchor>).clear()
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun computeIntArray(p: Int): IntArray

    abstract fun count(): Int

    fun getStoredString(s: String): String? {
        // Reads key s from the private preferences file named by boxHolder, through the Context in
        // mmhByCoreName; a key never stored gives null.
        return (this.mmhByCoreName as Context).getSharedPreferences(this.boxHolder as String, 0).getString(s, null)
    }

    /**
     * Wrappers are cached per SupportMenuItem, so repeated calls return the same wrapper. Items of
     * any other type come back unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        var menuItem: MenuItem? = null
        if (item is SupportMenuItem) {
            val compatItem = item as SupportMenuItem
            // The map is created lazily on the first SupportMenuItem, so a holder built with only
            // a Context starts without one.
            if (this.mmhByCoreName as SimpleArrayMap<Any?, Any?>? == null) {
                this.mmhByCoreName = SimpleArrayMap<Any?, Any?>(0)
            }
            menuItem = (this.mmhByCoreName as SimpleArrayMap<Any?, Any?>).get(compatItem) as MenuItem?
            if (menuItem == null) {
                // boxHolder must hold a Context for the wrapper to be built.
                menuItem = MenuItemWrapperICS(this.boxHolder as Context, compatItem)
                (this.mmhByCoreName as SimpleArrayMap<Any?, Any?>).put(compatItem, menuItem)
            }
        }
        return menuItem ?: item
    }

    fun setRange(i: Int, i1: Int): IntArray? {
        // Negative bounds or an empty range (i == i1) give null and leave the array untouched;
        // order is not checked, so (7, 2) is accepted.
        if (i < 0 || i1 < 0 || i == i1) return null
        val n = this.mmhByCoreName as IntArray
        n[0] = i
        n[1] = i1
        // Returns the holder's own array rather than a new one, so a later call overwrites a
        // result a caller still holds. For example, setRange(1, 4) then setRange(2, 9) leaves both
        // results reading [2, 9].
        return n
    }

    fun getText(): String {
        // A null boxHolder is reported like an unset lateinit property named text.
        return this.boxHolder as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    fun getFirstX(): Double {
        // An empty list gives 0.0 instead of throwing; otherwise this is the x of the earliest
        // added point.
        if ((this.mmhByCoreName as ArrayList<Anchor>).size - 1 < 0) return 0.0
        return (this.mmhByCoreName as ArrayList<Anchor>)[0].x
    }

    fun getFirstY(): Double {
        // Same empty-list rule as getFirstX, for the first point's y.
        if ((this.mmhByCoreName as ArrayList<Anchor>).size - 1 < 0) return 0.0
        return (this.mmhByCoreName as ArrayList<Anchor>)[0].y
    }

    abstract fun release()

    fun syncUserInfo(source: AbstractHolder) {
        var account: AccountInfo? = null
        var list: List<IAMOAuth2Token>? = null
        val context = this.mmhByCoreName as Context
        // The user record comes from source's preferences, while enhanced_version below is read
        // from this holder's own file.
        val s = source.getStoredString("user_info")
        if (s != null) {
            try {
                // All eight string fields are required. A missing key or malformed JSON throws,
                // which leaves account null and sends control to the placeholder branch.
                val obj = JSONObject(s)
                val zuid = obj.getString("zuid")
                val firstName = obj.getString("firstName")
                val lastName = obj.getString("lastName")
                val primaryEmail = obj.getString("primaryEmail")
                val gender = obj.getString("gender")
                val displayName = obj.getString("displayName")
                val location = obj.getString("location")
                val timezone = obj.getString("timezone")
                val i = context.getSharedPreferences(this.boxHolder as String, 0).getInt("enhanced_version", 0)
                account = AccountInfo(zuid, primaryEmail, lastName, firstName, gender, displayName, location, timezone, appVersion = i)
            } catch (e: Exception) {
                account = null
            }
        }
        if (account != null) {
            val s2 = source.getStoredString("com.zoho.accounts.data")
            if (s2 != null) {
                // Tokens are tagged with the parsed zuid so they belong to the account saved
                // below.
                list = parseAuthTokens(s2, account.zuid!!)
            }
            // Nothing is saved unless the token data exists and parses; parseAuthTokens returns an
            // empty list on any failure.
            if (list == null || list.isEmpty()) return

            val store = Account2.getInstance(context)
            store.saveAccount(account)
            store.insertTokens(list)
        } else {
            val s3 = source.getStoredString("com.zoho.accounts.data")
            if (s3 != null) {
                // Without a usable user record, the tokens are still kept, under the placeholder
                // id zuid_temp, with an account holding only that id.
                list = parseAuthTokens(s3, "zuid_temp")
            }
            if (list == null || list.isEmpty()) return

            val store2 = Account2.getInstance(context)
            store2.saveAccount(AccountInfo("zuid_temp"))
            store2.insertTokens(list)
        }
    }

    abstract fun initialize()

    open fun onCreate() {
    }

    override fun toString(): String {
        // Only mode 5, the header-value constructor, renders as value plus parameters; every other
        // mode falls back to Object.toString.
        if (this.mmhById != 5) {
            return super.toString()
        }
        // value followed by "; name=value" for each parameter
        val n = this.mmhByCoreName as List<HeaderValueParam>
        if (n.isEmpty()) {
            return this.boxHolder as String
        }
        val value = this.boxHolder as String
        var extraLength = 0
        for (pair in n) {
            // Each parameter adds three characters for "; " and "=". For text/plain with
            // charset=utf-8 that is 10 + 7 + 5 + 3 = 25, the exact length of "text/plain;
            // charset=utf-8". Quoting can exceed the estimate, in which case the builder grows.
            extraLength += pair.value.length + pair.name.length + 3
        }
        val stringBuilder = StringBuilder(value.length + extraLength)
        stringBuilder.append(value)
        val lastIndex = n.lastIndex
        for (i in 0..lastIndex) {
            val pair = n[i]
            stringBuilder.append("; ")
            stringBuilder.append(pair.name)
            stringBuilder.append("=")
            val paramValue = pair.value
            // Quoted only when the value needs it (ktor's escapeIfNeeded).
            stringBuilder.append(paramValue.escapeIfNeeded())
        }
        return stringBuilder.toString()
    }

    open fun onConfigure(s: BackEventCompat) {
    }

    open fun onReset() {
    }

    abstract fun onDestroy()

    fun findCookieValue(s: String): String? {
        // Linear scan with an exact, case-sensitive name match. The first of several equal names
        // wins, and an empty list or no match gives null.
        val n = this.mmhByCoreName as List<HeaderValueParam>
        val lastIndex = n.lastIndex
        if (0 > lastIndex) return null

        var i = 0
        while (true) {
            val pair = n[i]
            if (pair.name == s) {
                return pair.value
            }
            if (i == lastIndex) return null
            i++
        }
    }

    abstract fun computeIntArrayFor(p: Int): IntArray

    companion object {
        @JvmStatic
        fun normalizedProgress(i: Int, i1: Int, i2: Int): Float {
            // The share of i2 covered past i1, clamped to 0..1. For example, (150, 100, 200) gives
            // 0.25, i below i1 gives 0 and i beyond i1 + i2 gives 1. With i2 = 0, a positive
            // difference becomes Infinity and clamps to 1.
            return MathUtils.clamp((i - i1).toFloat() / i2, 0.0f, 1.0f)
        }

        @JvmStatic
        fun parseAuthTokens(s: String, s1: String): List<IAMOAuth2Token> {
            // A missing key or bad JSON discards everything and returns an empty list, never a
            // partial one.
            return try {
                val arrayList = ArrayList<IAMOAuth2Token>()
                val obj = JSONObject(s)
                val string = obj.getString("scopes")
                val l = obj.getLong("expires_in")
                val string2 = obj.getString("refresh_token")
                // The refresh token goes in before the access token; both carry the same scopes,
                // expires_in value and owner s1.
                arrayList.add(IAMOAuth2Token(s1, string, string2, l, TokenType.REFRESH_TOKEN.value()))
                val string1 = obj.getString("access_token")
                arrayList.add(IAMOAuth2Token(s1, string, string1, l, TokenType.ACCESS_TOKEN.value()))
                arrayList
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
