package unnamed

/** Compose's `mutableStateOf(value)` under the name the lowered Ask Zia picker calls (`States.mutable(…)`). */
object States {
    @JvmStatic
    fun <T> mutable(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
