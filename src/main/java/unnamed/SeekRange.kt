package unnamed

/**
 * A seek of material3-adaptive 1.1's scaffold state as SwitchCoroutine's last case takes it: the fraction of the
 * way ([start], 0 to 1) toward the target state ([end]).
 */
data class SeekRange(val start: Float, val end: Any?)
