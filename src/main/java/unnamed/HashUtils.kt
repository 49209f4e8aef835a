/*
 * Groups stateless static helpers: steps of a chained hash with multiplier 31, as PivotData's
 * hashCode uses, StringBuilder appenders, a column-map helper, a runner for database statements, a
 * builder for a Compose weight element and a resource closer. Each helper works only on what it is
 * given and shares nothing with the others. The file-level suppression lets this code use library
 * declarations that are not public to it, such as the layout weight element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composer
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as ColumnInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

abstract class HashUtils {
    companion object {
        /**
         * Scales and shifts a sine, e.g. value 0 with scale 2 and offset 1 gives 1.
         */
        fun sinScaleOffset(value: Double, scale: Double, offset: Double) = Math.sin(value) * scale + offset

        /**
         * One step of a chained hash: add the value's hash to the running base, then multiply. Int
         * overflow wraps around silently.
         */
        fun hashDoubleInt(value: Double, base: Int, multiplier: Int) = (base + value.hashCode()) * multiplier

        /**
         * Int.hashCode is the value itself, so this is a plain sum, e.g. 5 with 2 and 3 gives 10.
         */
        fun hashIntTriple(value: Int, first: Int, second: Int) = first + value.hashCode() + second

        /**
         * Uses only the length of text, so any two strings of equal length give the same result,
         * e.g. "ab" with 1 and 2 gives 5.
         */
        fun hashStringLength(first: Int, second: Int, text: String) = text.length + first + second

        /**
         * Boolean hashes are 1231 for true and 1237 for false, so base 0 and multiplier 31 give
         * 38161 or 38347.
         */
        fun hashBoolean(base: Int, multiplier: Int, value: Boolean) = (base + value.hashCode()) * multiplier

        fun hashNotificationText(text: NotificationText, base: Int, multiplier: Int) = (base + text.hashCode()) * multiplier

        fun hashList(list: List<*>, base: Int, multiplier: Int) = (base + list.hashCode()) * multiplier

        /**
         * Passes modifier to the key setter through Updater.set, which in Compose applies it to
         * the current node when the value is new or has changed. Then returns a weight element
         * that carries weight and fill unchanged.
         */
        internal fun createWeightScope(composer: Composer, modifier: Modifier2, key: (ComposeUiNode, Modifier2) -> Unit, weight: Float, fill: Boolean): LayoutWeightElement {
            Updater<ComposeUiNode>(composer).set(modifier, key)
            return LayoutWeightElement(weight, fill)
        }

        fun concatTableInfo(prefix: String, first: TableInfo, separator: String, second: TableInfo): String = StringBuilder(prefix).append(first).append(separator).append(second).toString()

        /**
         * Returns the builder's whole content, not just the part appended here.
         */
        fun appendListAndString(builder: StringBuilder, list: List<*>, suffix: String): String = builder.append(list).append(suffix).toString()

        /**
         * Stores column under key, replacing any earlier entry. Returns a new empty set with the
         * given initial capacity, which has no link to the map.
         */
        fun putAndCreateSet(map: HashMap<String, ColumnInfo>, key: String, column: ColumnInfo, capacity: Int): HashSet<Any> {
            map[key] = column
            return HashSet<Any>(capacity)
        }

        /**
         * Builds a mutable property reference from the owner, name, signature and flags, and lets
         * the factory wrap it.
         */
        fun createMutableProperty(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KMutableProperty1<*, *> = factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

        fun addLong(value: Long, list: ArrayList<Long>) {
            list.add(value)
        }

        /**
         * Runs the four statements in order. If one throws, the later ones do not run, and the
         * earlier ones stay applied unless the caller holds a transaction.
         */
        fun execAll(database: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) {
            database.execSQL(first)
            database.execSQL(second)
            database.execSQL(third)
            database.execSQL(fourth)
        }

        /**
         * Releases the given resource by calling close on it.
         */
        fun closeResource(closeable: AutoCloseable) {
            if(closeable is AutoCloseable)
                closeable.close()
            else if(closeable is ExecutorService)
            {
                val service=closeable
                if(service!=ForkJoinPool.commonPool()){
                    var terminated=service.isTerminated
                    if(!terminated){
                        service.shutdown()
                        var interruptedFlag=0
                        while(!terminated){
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (interruptedFlag==0) {
                                    service.shutdownNow()
                                    interruptedFlag = 1
                                }
                            }
                        }
                        if(interruptedFlag!=0)
                            Thread.currentThread().interrupt()
                    }
                }
            }
            else if(closeable is TypedArray)
                closeable.recycle()
            else if(closeable is MediaMetadataRetriever)
                closeable.release()
            else if(closeable is MediaDrm)
                closeable.release()
            else CoroutineUtil.reportUnsupported()
        }

        fun requireNonNulls(first: String, second: String, third: String, fourth: String, fifth: String) {
        }
        /**
         * Appends the parts in argument order and returns nothing, so callers read builder
         * afterwards. The two appenders below work the same way.
         */
        fun appendNotificationTexts(builder: StringBuilder, first: NotificationText, separator: String, second: NotificationText, suffix: String) {
            builder.append(first).append(separator).append(second).append(suffix)
        }
        fun appendStringsAndInt(builder: StringBuilder, first: String, second: String, value: Int, suffix: String) {
            builder.append(first).append(second).append(value).append(suffix)
        }
        fun appendLists(builder: StringBuilder, first: List<*>, separator: String, second: List<*>, suffix: String) {
            builder.append(first).append(separator).append(second).append(suffix)
        }

    }
}
