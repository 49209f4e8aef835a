/*
 * Pulls remote changes newer than since and writes them into the local view, folder and workspace
 * repositories. prepareSync runs first and can end the sync with its failure. The fetched list is
 * then applied item by item, and an item that throws is skipped. When markSynced is set, the ids
 * of saved views are passed to views.markSynced at the end. A failure there becomes the result,
 * while the changes already saved stay in place.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as RgbaColor
import android.graphics.BitmapFactory
import coil.compose.AsyncImage
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zoho.zadashboards.R
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import android.graphics.Color as AndroidColor
import androidx.compose.ui.window.Popup
// The theme state these views read is FR's report theme colours (ZDThemeColors: accent, isDark, dividerColor).
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors

// Moved unchanged out of PivotComponentsKt.kt: nothing in the tree calls syncChanges;
// its missing names have no source.

suspend fun syncChanges(
    repositories: SyncRepositories,
    remote: ChangeSource,
    request: SyncRequest,
    since: Long?,
    markSynced: Boolean,
): SyncResult {
    // Only a failure stops the sync here. A skipped preparation goes on to fetch, which is not how
    // a skipped fetch is treated below.
    when (val prepared = prepareSync(request)) {
        is SyncFailure -> return prepared
        is SyncSuccess, SyncSkipped -> Unit
    }

    // A failed fetch is rewrapped with the same error and reason, so no change is applied and
    // markSynced is never reached.
    val changes = when (val fetched = remote.fetchChanges(since)) {
        is SyncSuccess -> fetched.data
        is SyncFailure -> return SyncFailure(error = fetched.error, reason = fetched.reason)
        // A skipped fetch counts as a success with nothing applied and nothing marked synced.
        SyncSkipped -> return SyncSuccess(Unit)
    }

    // This list is filled only when markSynced is true. Views are the only change type that adds
    // ids to it.
    val syncedIds = ArrayList<Long>()
    // Failures of single items are ignored so the remaining changes still get applied
    for (change in changes) {
        // Each branch runs inside its own runCatching, so one item throwing does not stop the
        // items after it. The loop's outcome is not reported in the result.
        when (change) {
            is ViewChange -> runCatching {
                // The mapped entity is saved with localModifiedTime replaced by 0.
                repositories.views.save(toViewEntity(change).copy(localModifiedTime = 0L))
            }.onSuccess {
                // The id is recorded only after its save succeeds, so a failed save is not passed
                // to markSynced.
                if (markSynced) syncedIds.add(change.id)
            }
            is FolderChange -> runCatching {
                // Folders are saved with an empty second list, and their ids are not collected for
                // markSynced.
                repositories.folders.save(toFolderEntity(change).copy(localModifiedTime = 0L), emptyList())
            }
            is WorkspaceChange -> runCatching {
                // A workspace already stored is only flagged through markUpdated(id, true), and
                // its stored fields are not replaced from the change. An unknown one is inserted
                // with two empty lists.
                if (repositories.workspaces.dao.findById(change.id) != null) {
                    repositories.workspaces.markUpdated(change.id, true)
                } else {
                    repositories.workspaces.insert(
                        toWorkspaceEntity(change).copy(localModifiedTime = 0L),
                        emptyList(),
                        emptyList(),
                    )
                }
            }
            is IgnoredChange -> Unit
        }
    }

    // Without markSynced the call reports success once every change has been tried, even if each
    // item failed.
    if (!markSynced) {
        return SyncSuccess(Unit)
    }
    // since is passed along unchanged and may be null. The id list may be empty if no view was
    // saved.
    val result = runCatching { repositories.views.markSynced(syncedIds, since) }
    val error = result.exceptionOrNull() ?: return SyncSuccess(Unit)
    // Cancellation is rethrown rather than turned into a SyncFailure, so the caller's coroutine
    // still sees it as cancelled.
    if (error is CancellationException) {
        throw error
    }
    // Any other error from markSynced becomes the result, with its reason taken from
    // errorReasonOf.
    return SyncFailure(error = error, reason = errorReasonOf(error))
}

