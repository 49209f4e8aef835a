// Stand-in for the design kit's segmented-spinner ticker (ZDLoadingSpinner's LaunchedEffect body: the maker's UI kit,
// outside code that no registry serves), launched by ArrayUtils.segmentedSpinner over its remembered frame index.
// Plain stand-in: moves the index to the next of SpinnerResources.frames every FRAME_MILLIS, wrapping round, until the
// effect leaves the composition.
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FrameTicker(private val frame: MutableIntState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(FRAME_MILLIS)
            frame.intValue = (frame.intValue + 1) % SpinnerResources.frames.size
        }
    }

    companion object {
        const val FRAME_MILLIS = 100L
    }
}
