package unnamed

import androidx.compose.runtime.Composer

/**
 * The compiled `when` that matched no branch inside a composable: the empty replace group the compiler opens under
 * [key], then kotlin's NoWhenBranchMatchedException, which the caller throws.
 */
object BranchErrors {
    @JvmStatic
    fun unmatched(composer: Composer, key: Int, flag: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
