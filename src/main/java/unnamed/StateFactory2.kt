package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.flow.Flow

/**
 * The static helpers that the screens, DAOs and request builders here call by one name: Compose
 * state holders, snapshot flows, Room's `?` placeholders and Ktor's header/parameter builders.
 */
object StateFactory2 {

    /** A snapshot-backed [MutableState] holding [value] (Compose's `mutableStateOf`). */
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> createState(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> mutableState(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> createMutableState(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun newIntState(value: Int): MutableIntState = mutableIntStateOf(value)

    /** A [State] whose value is [calculation], recomputed when the states it reads change. */
    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    @JvmStatic
    fun <T> derivedState(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> createDerivedState(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** A cold flow of [block]'s value, emitted again each time a state it reads changes. */
    @JvmStatic
    fun <T> observe(block: () -> T): Flow<T> = snapshotFlow(block)

    @JvmStatic
    fun <T> toFlow(block: () -> T): Flow<T> = snapshotFlow(block)

    /** Appends [count] comma-separated `?` placeholders to [builder], for an SQL `IN (...)` list. */
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        androidx.room.util.appendPlaceholders(builder, count)
    }

    /** Returns [value], or throws a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }

    /** Adds the header [key]: [value] to the request; a null value adds nothing. */
    @JvmStatic
    fun header(builder: HttpMessageBuilder, key: String, value: Any?) {
        builder.header(key, value)
    }

    /** Adds the URL parameter [key]=[value] to the request; a null value adds nothing. */
    @JvmStatic
    fun appendParameter(request: HttpRequestBuilder, key: String, value: Any?) {
        request.parameter(key, value)
    }

    /** The boolean theme attribute [attr] of [context], or [defaultValue] when the theme leaves it unset. */
    @JvmStatic
    fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(attr, typedValue, true) &&
            typedValue.type == TypedValue.TYPE_INT_BOOLEAN
        ) {
            typedValue.data != 0
        } else {
            defaultValue
        }
    }

    /**
     * The insights request body for [requestData] (as ReportInsightsViewModel.fetchInsights builds it): drill_info and
     * the filter keys at the top level, as URL-encoded JSON in UTF-8 bytes.
     */
    @JvmStatic
    fun encodeRequestData(requestData: InsightRequestData): ByteArray {
        val inputMap = LinkedHashMap<String, Any?>()
        val drillInfo = requestData.drillJson
        if (drillInfo != null) {
            // Copied into a new map so that the body is built from a snapshot of the request's
            // drill info.
            inputMap["drill_info"] = LinkedHashMap(drillInfo)
        }
        val filterParams = requestData.filterJson
        if (filterParams != null) {
            // Filter keys sit at the top level next to drill_info, so a filter key
            // named drill_info replaces it.
            inputMap.putAll(LinkedHashMap(filterParams) as Map<String, Any?>)
        }
        return ElementMapper.toJsonElement(inputMap).toString().encodeURLParameter(false).toByteArray(Charsets.UTF_8)
    }
}
