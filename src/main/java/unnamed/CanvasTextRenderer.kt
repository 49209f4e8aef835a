/*
 * Implements several provider and callback interfaces in one class. It resolves typefaces from a
 * family, weight and style, and draws a text shape onto the canvas and paint that CanvasHolder
 * shares. It passes an asset descriptor to a media retriever, and it computes which folders a
 * folder picker may offer as targets. For folders, computeVisibleIds chooses the allowed ids for
 * each mode. hasVisibleItems and collectDescendants build on that set: the second adds each
 * allowed folder's ancestors, then walks the tree depth-first into rows. onEvent draws nothing
 * unless CanvasHolder holds both a canvas and a paint.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.os.Bundle
import java.util.UUID
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.text.font.FontWeight

/** Resolves typefaces, computes folder picker targets and draws text nodes. */
class CanvasTextRenderer : TypefaceProvider, LayoutProvider, ColorProvider, Disposable, SourceFile,
    MetadataSetter, TimeSource, ResultHandler {

    companion object {
        /** Creates a [NavBackStackEntry] with a freshly generated random id. */
        fun createSession(
            context: Context?,
            destination: NavDestination,
            bundle: Bundle?,
            state: androidx.lifecycle.Lifecycle.State,
            navViewModel: NavControllerViewModel?
        ): NavBackStackEntry {
            // A new random UUID per call gives each created entry a distinct id.
            val sessionId = UUID.randomUUID().toString()
            return NavBackStackEntry.create(context, destination, bundle, state, navViewModel, sessionId, null)
        }

        /**
         * Plain or bold style with no family returns the shared default typefaces. Any other case
         * derives a typeface from the named family, or from the default when the name is null,
         * with the numeric weight. Italic is set only when style equals Typeface.ITALIC exactly,
         * so Typeface.BOLD_ITALIC yields a non-italic face.
         */
        fun resolveTypeface(
            familyName: String?,
            fontWeight: FontWeight,
            style: Int
        ): Typeface = when {
            // Example: style NORMAL, FontWeight.Normal and a null family give Typeface.DEFAULT
            // without creating a new typeface.
            style == Typeface.NORMAL && fontWeight == FontWeight.Normal &&
                (familyName.isNullOrEmpty()) -> Typeface.DEFAULT
            style == Typeface.NORMAL && fontWeight == FontWeight.Bold &&
                (familyName.isNullOrEmpty()) -> Typeface.DEFAULT_BOLD
            else -> Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
                fontWeight.weight,
                style == Typeface.ITALIC
            )
        }

        /** Builds a path made of a single straight segment. */
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    /**
     * Passes no family, so the result is either a default shortcut or a face derived from the
     * default family.
     */
    override fun getTypefaceForStyle(fontWeight: FontWeight, style: Int): Typeface =
        resolveTypeface(null, fontWeight, style)

    override fun getTypefaceForItem(
        item: TextItem,
        fontWeight: FontWeight,
        style: Int
    ): Typeface = resolveTypeface(item.familyName, fontWeight, style)

    /**
     * The cast throws ClassCastException for any Graphic that is not a TextShape2.
     */
    override fun onEvent(node: Graphic) {
        val node = node as TextShape2
        if (!node.visible) return
        val canvas = CanvasHolder.canvas ?: return
        val paint = CanvasHolder.paint ?: return

        // Reset is needed because the paint is shared, so stroke, shader or alignment from an
        // earlier draw would otherwise carry over.
        paint.reset()
        PaintUtils.applyStroke(paint, node)
        val gradientPaint = ShaderPaintUtils.sharedPaint
        val shader = ShaderPaintUtils.createShader(node)
        paint.shader = shader

        // Example: fontSize 12 with a textScale of 2 gives a 24-pixel text size.
        paint.textSize = node.fontSize * ChartConstants.textScale
        // A typeface value that is not a Typeface becomes null, and the paint then falls back to
        // its default typeface.
        paint.typeface = node.typeface as? Typeface
        // Centre alignment makes originX the horizontal middle of the drawn text.
        paint.textAlign = Paint.Align.CENTER

        // The canvas is saved only when it is rotated, and the matching check below restores it.
        // This keeps save and restore balanced and stops the rotation from leaking into later
        // draws.
        if (node.rotation != 0f) {
            canvas.save()
            canvas.rotate(node.rotation, node.originX, node.originY)
        }
        // ascentOffset shifts the origin to the text baseline that drawText expects.
        canvas.drawText(node.text, node.originX, node.originY + node.ascentOffset, paint)
        if (node.rotation != 0f) {
            canvas.restore()
        }

        // Children are attached only after their parent is drawn, so they sit on top of it. Each
        // child must be a Graphic, or the cast throws.
        node.children?.forEach { (it as Graphic).attach() }
    }

    override fun now(): Long = System.currentTimeMillis()

    /** Sets the data source from an [AssetFileDescriptor]. */
    /** SourceFile's one member, as kotlin-reflect's NO_SOURCE_FILE (the SourceFile this class stands for) answers it. */
    override fun getName(): String? = null

    /** Disposable's abstract member: nothing to release (kotlinx's NonDisposableHandle form, a no-op like getName). */
    override fun dispose() {}

    /**
     * value must be an AssetFileDescriptor. Passing its start offset and length limits reading to
     * that asset's slice of the file.
     */
    override fun applyMetadata(retriever: MediaMetadataRetriever, value: Any?) {
        val afd = value as AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /** Whether any folder can be chosen as a target. */
    fun hasVisibleItems(folders: List<FolderMeta>, anchorId: Long, mode: ReportBase): Boolean =
        computeVisibleIds(folders, anchorId, mode).any { id -> id != null }

    /** Builds the flattened picker rows for the selectable folders and their ancestors. */
    fun collectDescendants(
        folders: List<FolderMeta>,
        anchorId: Long,
        mode: ReportBase,
        expandedIds: Set<Long>,
        language: String,
    ): ArrayList<FolderPickerRow> {
        // This set may contain null, which stands for the top level.
        val selectableIds = computeVisibleIds(folders, anchorId, mode)
        val selectableFolderIds = selectableIds.filterNotNull().toSet()
        // Adds every ancestor of each allowed folder, so the tree walk from the top level can
        // reach it.
        val withAncestors = selectableFolderIds + selectableFolderIds.flatMap { id ->
            ChainResolver.resolveChain(id, folders).map { ancestor -> (ancestor as FolderMeta).id }
        }
        val picker = folders.filter { it.id in withAncestors }
        // Groups folders by parent id; top-level folders fall under the null key.
        val childrenById = picker.groupBy { it.parentFolderId }
        val rows = ArrayList<FolderPickerRow>()
        // Emits a row for each child of parentId and descends only into expanded folders. For
        // example, top-level A with child B, where A is expanded, gives A at level 0 and then B at
        // level 1.
        fun collectReplies(parentId: Long?, level: Int) {
            childrenById[parentId].orEmpty().forEach { folder ->
                val folderId = folder.id
                val isExpanded = folderId in expandedIds
                rows.add(
                    FolderPickerRow(
                        folderId = folderId,
                        name = folder.name,
                        level = level,
                        isSelectable = folderId in selectableIds,
                        hasChildren = childrenById[folderId].orEmpty().isNotEmpty(),
                        isExpanded = isExpanded,
                        parentPath = null,
                    )
                )
                if (isExpanded) {
                    collectReplies(folderId, level + 1)
                }
            }
        }
        // The walk starts from the top-level key at depth 0.
        collectReplies(null, 0)
        return rows
    }

    /** Computes the folder ids (with `null` for the top level) that can be chosen as a target. */
    fun computeVisibleIds(
        folders: List<FolderMeta>,
        anchorId: Long,
        mode: ReportBase,
    ): Set<Long?> {
        // The list starts with null so that the top level can be a target too.
        val allFolderIds = listOf<Long?>(null) + folders.map { it.id }
        return when (mode) {
            is ReportRoot -> {
                val targetRootId = mode.rootId
                // The target root's own descendants are excluded, so a folder cannot be placed
                // inside its own subtree.
                val descendantIds = collectDescendantIds(folders, anchorId, targetRootId)
                val rootFolder = folders.firstOrNull { it.id == targetRootId }
                // The root's current parent is excluded as well, since the folder already sits
                // there.
                val anchorTopMost = rootFolder?.parentFolderId
                val childrenById = folders.groupBy { it.parentFolderId }
                // Counts the levels of folders below the target root
                var levelIds = childrenById[targetRootId].orEmpty().map { it.id }
                val visited = mutableSetOf(targetRootId)
                var maxDepthFromTarget = 0
                // Breadth-first pass over the target's subtree. Each pass counts one level, and
                // visited stops a repeated id from being expanded twice. Example: the root has
                // child C, and C has child G, so the result is 2.
                while (levelIds.isNotEmpty()) {
                    maxDepthFromTarget++
                    val nextLevel = ArrayList<Long>()
                    for (id in levelIds) {
                        if (visited.add(id)) {
                            nextLevel.addAll(childrenById[id].orEmpty().map { it.id })
                        }
                    }
                    levelIds = nextLevel
                }
                // A candidate passes when its chain depth plus one, plus the subtree depth, is at
                // most 4. Example: a chain depth of 1 with a subtree depth of 2 gives 4 and is
                // allowed; a subtree depth of 3 gives 5 and is rejected.
                val maxAllowedTopMostParentDepth = 4
                allFolderIds.filter { folderId ->
                    !(folderId != null && folderId in descendantIds) &&
                        folderId != anchorTopMost &&
                        ShapeRenderer.chainDepth(folderId, folders) + 1 + maxDepthFromTarget <= maxAllowedTopMostParentDepth
                }.toSet()
            }
            is DashboardState -> allFolderIds.filter { it != mode.currentFolderId }.toSet()
            is Report -> allFolderIds.filter { it != mode.currentFolderId }.toSet()
        }
    }
}
