/*
 * Packs five different three-argument callbacks into one function object. Each constructor stores
 * seven captured values in the same seven untyped slots and fixes a branch number, and invoke
 * switches on that number. It casts the slots back to the types that branch needs and reads p1, p2
 * and p3 as branch-specific arguments. Branches 0, 2 and 3 and the fallback arm hand everything to
 * an existing composable. Branch 1 handles the result of a comment action, and branch 4 emits a
 * pivot cell menu directly through the Composer. Constructors place values in different slot
 * orders, so each invoke arm must mirror its constructor's layout exactly.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentStatus
import com.zoho.zdcore.comment.CommentActions as CommentAction
import android.content.Context
import android.net.Uri
import com.zoho.dashboards.comments.CommentViewActions
import com.zoho.dashboards.comments.views.CommentsViewState
import com.zoho.dashboards.comments.views.ParentCommentHeader
import com.zoho.dashboards.comments.views.commentitem.pageList
import com.zoho.dashboards.dashboardView.view.TimeSlicerDialogHandler
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.zdfeature.reports.pivot.renderPivotVisualizationCell
import com.zoho.zadashboards.R
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer

/**
 * Shared three-argument function body: [branch] selects which composable content or
 * comment-action callback runs with the captured values.
 */
class DashboardActionFunction : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the invoke arm and never changes after construction. Four constructors fix it to 0, 2,
     * 4 or 3. The eight-argument constructor copies it from its last argument, which makes it the
     * only way to reach branch 1 or the fallback arm.
     */
    val branch: Int
    /**
     * What each slot holds depends on which constructor ran, and invoke casts it back per branch.
     * A slot read under the wrong branch fails at the cast instead of producing a wrong value.
     */
    val receiver: Any?
    val target: Any?
    val value: Any?
    val callback: Any?
    val extra: Any?
    val context: Any?
    val state: Any?
    constructor(
        commentItem: CommentItemInfo,
        rootComment: CommentItemInfo,
        commentItems: List<CommentItemInfo>,
        commentViewActions: CommentViewActions,
        parentCommentId: List<CommentItemInfo>,
        context: Context,
        commentsViewState: CommentsViewState
    ) {
        // Branch 0 layout: commentViewActions goes to extra and parentCommentId to callback.
        // invoke passes value, extra and callback to ParentCommentHeader in exactly that order.
        this.branch = 0
        this.receiver = commentItem
        this.target = rootComment
        this.value = commentItems
        this.extra = commentViewActions
        this.callback = parentCommentId
        this.context = context
        this.state = commentsViewState
    }
    /**
     * Branch 2 layout: the two nullable Longs go to target and callback, the Filter to extra and
     * the list to value. timeSlicerContent receives them in the order target, callback, extra,
     * value.
     */
    constructor(
        viewHandler: TimeSlicerDialogHandler,
        guide: Long?,
        index: Long?,
        condition: Filter,
        fields: List<*>,
        trendType: String,
        extras: String
    ) {
        this.branch = 2
        this.receiver = viewHandler
        this.target = guide
        this.callback = index
        this.extra = condition
        this.value = fields
        this.context = trendType
        this.state = extras
    }
    /**
     * For branch 1, the slots hold the comment action, a reference holder for the last updated
     * comment, a comment id, the repository, the view info, the optional upload details and the
     * parent comment id, in parameter order.
     */
    constructor(
        uid: Enum<*>,
        userDetails: Any?,
        onRefresh: Any?,
        userId: Any?,
        chatsState: Any?,
        scrollState: Any?,
        focusManager: Any?,
        index: Int
    ) {
        this.branch = index
        this.receiver = uid
        this.target = userDetails
        this.value = onRefresh
        this.callback = userId
        this.extra = chatsState
        this.context = scrollState
        this.state = focusManager
    }
    /**
     * Branch 4 layout: the menu item list goes to value, the observable to receiver, the
     * two-argument callback to target and the menu colours to callback. The one-argument callback
     * goes to extra and the PivotConfig to state.
     */
    constructor(
        captions: List<*>,
        reports: MutableObservableValue,
        fields: Function2<*, *, *>,
        fieldValue: PivotMenuColors,
        slotSize: Context,
        filterItemAndAction: Function1<*, *>,
        extras: PivotConfig
    ) {
        this.branch = 4
        this.value = captions
        this.receiver = reports
        this.target = fields
        this.callback = fieldValue
        this.context = slotSize
        this.extra = filterItemAndAction
        this.state = extras
    }
    /**
     * Branch 3 layout: invoke hands the slots to pageList in the same order as this constructor's
     * parameters, from the Uri through the observable to the Context.
     */
    constructor(
        preSelectedDashboardId: PdfViewerHost,
        preSelectedReportId: Uri,
        dashboardList: PdfDocumentLoader,
        reportList: PdfViewerScope,
        startupParams: PdfViewerSettings,
        comments: MutableObservableValue,
        context: Context
    ) {
        this.branch = 3
        this.receiver = preSelectedDashboardId
        this.target = preSelectedReportId
        this.value = dashboardList
        this.callback = reportList
        this.extra = startupParams
        this.state = comments
        this.context = context
    }
    /**
     * Returns what the chosen arm returns: the composable's result for branches 0, 2 and 3 and the
     * fallback, and Unit for branches 1 and 4. In the composable arms, p1 is a layout scope, p2
     * the Composer and p3 the changed flags. In branch 1 they are comment data, like info and the
     * error.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (branch) {
            // Forwards to ParentCommentHeader with p1 as the list item scope, p2 as the Composer
            // and p3 as its changed flags.
            0 -> (receiver as CommentItemInfo).ParentCommentHeader(
                target as CommentItemInfo, value as List<CommentItemInfo>, extra as CommentViewActions, callback as List<CommentItemInfo>, context as Context, state as CommentsViewState, p1 as ListItemScope, p2 as Composer, p3 as Int
            )

            // Completion handler for a comment action. It first records a send state on the
            // repository and notifies any upload listener. It then either schedules a full refresh
            // or patches the visible item list locally and reports to the action listener.
            1 -> {
                val action = (receiver as CommentAction)
                val commentRef = (target as Ref.ObjectRef<*>)
                val id = (value as String)
                val repository = (callback as CommentsRepository)
                var commentViewInfo = (extra as CommentViewInfo)
                val uploadAttachmentDetails = (context as UploadAttachmentDetails?)
                val parentCommentId = (state as String)
                // p1 and p2 may be null, while p3 must always be a ZDErrorType.
                val commentData = (p1 as CommentData?)
                val index = (p2 as LikeInfo?)
                val error = (p3 as ZDErrorType)
                // Only Post and Reply carry a real send state: no error gives Success and any
                // error gives Failed. Every other action gets None either way, so a Like with
                // ZDErrorType.None still maps to None.
                val commentStatus = when (error) {
                    ZDErrorType.None -> {
                        when (action) {
                            CommentAction.Post, CommentAction.Reply -> CommentStatus.Success

                            else -> CommentStatus.None
                        }
                    }

                    else -> {
                        when (action) {
                            CommentAction.Post, CommentAction.Reply -> CommentStatus.Failed

                            else -> CommentStatus.None
                        }
                    }
                }
                // The reference holder may already carry newer CommentData for this comment. When
                // it is empty, a CommentData built from the id alone is passed, so updateComment
                // never receives null here.
                val lastUpdatedComment = (commentRef.element as CommentData?)
                repository.updateComment(commentViewInfo, lastUpdatedComment ?: CommentData(id), uploadAttachmentDetails, commentStatus)
                // Notify the upload listener, if any, that the upload has finished
                if (uploadAttachmentDetails != null) {
                    // The attachment comes from the returned comment data and is null when p1 was
                    // null. The listener is still called in that case, with the error passed
                    // through unchanged.
                    uploadAttachmentDetails.listener?.uploadComplete(uploadAttachmentDetails, commentData?.attachment, error)
                }
                // Any result other than OperationError, including success, skips local patching.
                // It instead schedules CommentsRefreshLambda on the repository executor for the
                // owner's id, and the action listener below is not called on this path.
                if (error != ZDErrorType.OperationError) {
                    repository.executor.execute(
                        CollectionHelpers.wrap(repository.owner.id),
                        CommentsRefreshLambda(repository, false, 0)
                    )
                } else {
                    // This map is reached through the CommentsRepository type rather than the
                    // instance. The writes and removals below therefore affect every reader of it,
                    // not just this view.
                    val commentsData = CommentsRepository.commentsById
                    // Post or Reply appends items built from the returned comment, but only when
                    // p1 carried data. With null data, the view info stays as it was before the
                    // listener call.
                    if (action == CommentAction.Post || action == CommentAction.Reply) {
                        if (commentData != null) {
                            val existingComments = commentViewInfo.commentItemInfos
                            // New items are dated from the last existing item's time, or 0 when
                            // the list is empty, converted with the repository's date offset.
                            val lastSynId = if (existingComments.isEmpty()) 0L else existingComments.last().time
                            val lastSynDate = CommentDate(lastSynId, repository.dateOffset)
                            val lastComment =
                                existingComments.lastOrNull()?.findCommentData()
                            // The last existing item's comment content is passed as the text
                            // argument. It falls back to an empty string when there is no last
                            // item or it has no content.
                            val text = lastComment?.content ?: ""
                            val newComments = repository.createCommentItems(
                                commentData,
                                CommentStatus.None,
                                text,
                                commentId = lastSynDate
                            )
                            val finalComments = existingComments + newComments
                            // maxVisibleIndex moves to the new last position. For example, 5
                            // existing items plus 2 new ones give 7 items and maxVisibleIndex 6.
                            commentViewInfo = commentViewInfo.copy(commentItemInfos = finalComments, maxVisibleIndex = finalComments.size - 1)
                            // The returned comment is stored in the shared map under its own id.
                            commentsData[commentData.id] = commentData
                        }
                    } else {
                        // Every other action patches the item whose id equals parentCommentId.
                        // When no item matches (index -1), the list is left untouched and only a
                        // log line is written.
                        val commentItemInfos = commentViewInfo.commentItemInfos
                        val commentItemIndex = commentItemInfos.indexOfFirst { it.id == parentCommentId }
                        if (commentItemIndex != -1) {
                            // The comment's data must also be found through
                            // SharedUtils.findComment; otherwise the outer else below logs and
                            // leaves the list unchanged.
                            if (SharedUtils.findComment(parentCommentId) != null) {
                                val commentDataUpdated = SharedUtils.findComment(parentCommentId)
                                if (commentDataUpdated == null) {
                                    val logger = LogTracker.logger
                                    logger.tag("UpdateCommentView")
                                    logger.log("CommentData not found")
                                } else {
                                    val commentItem = commentItemInfos[commentItemIndex]

                                    when (action) {
                                        // Delete removes the comment from the shared map and then
                                        // edits a copy of the item list, leaving the list held by
                                        // the view info unmodified.
                                        CommentAction.Delete -> {
                                            commentsData.remove(parentCommentId)
                                            val commentItems = ArrayList(commentItemInfos)
                                            // previous is read by index at commentItemIndex - 1,
                                            // and next is null when the deleted item is the last
                                            // one.
                                            val previousIndex = commentItemIndex - 1
                                            val previous = commentItems[previousIndex]
                                            val next = commentItems.getOrNull(commentItemIndex + 1)
                                            // The separator above the deleted item goes when no item of its day is left under it
                                            val removePrevious = if (next != null) {
                                                // Days are compared with offset 0. For example, in
                                                // [separator A, comment A, separator B, comment B],
                                                // deleting index 1 finds the next item on day B, so
                                                // separator A goes too, leaving [separator B,
                                                // comment B]. With no next item, any non-comment
                                                // item just above is removed.
                                                val previousDate = CommentDate(previous.time, 0)
                                                val nextDate = CommentDate(next.time, 0)
                                                previous.type == MessageKind.DateSeparator && nextDate.dayKey != previousDate.dayKey
                                            } else {
                                                previous.type != MessageKind.Comment
                                            }
                                            // The item goes first because it has the higher index.
                                            // Removing previousIndex first would shift the item
                                            // down by one and remove the wrong entry.
                                            commentItems.removeAt(commentItemIndex)
                                            if (removePrevious) commentItems.removeAt(previousIndex)
                                            commentViewInfo = commentViewInfo.copy(commentItemInfos = commentItems)
                                        }

                                        // Like adds, and UnLike removes, the p2 entry in the
                                        // comment's likes, storing the result back only when p2 is
                                        // non-null. The count is always recomputed from likes; for
                                        // example, three likes plus a new entry from a Like give
                                        // likeCount 4.
                                        CommentAction.Like, CommentAction.UnLike -> {
                                            if (index != null) {
                                                commentDataUpdated.likes = if (action == CommentAction.Like) {
                                                    commentDataUpdated.likes + index
                                                } else {
                                                    commentDataUpdated.likes - index
                                                }
                                                commentsData[parentCommentId] = commentDataUpdated
                                            }
                                            val likeCount = commentDataUpdated.likes.size
                                            val updatedItem = commentItem.copy(likeCount = likeCount)
                                            // Only the matching item is replaced, in a copy of the
                                            // list, so its position and all other items stay as
                                            // they were.
                                            val commentItems = ArrayList(commentItemInfos)
                                            commentItems[commentItemIndex] = updatedItem
                                            commentViewInfo = commentViewInfo.copy(commentItemInfos = commentItems)
                                        }
                                        else -> {}
                                    }
                                }
                            } else {
                                val logger = LogTracker.logger
                                logger.tag("UpdateCommentView")
                                logger.log("commentItemInfo not found")
                            }
                        } else {
                            val logger = LogTracker.logger
                            logger.tag("UpdateCommentView")
                            logger.log("commentItemInfo not found")
                        }
                    }
                    // Runs for every action that reaches the OperationError path, even when no
                    // item matched. The listener gets a view state built from the local, possibly
                    // patched, view info, along with the returned data and the error.
                    repository.actionListener.onActionPerformed(action, repository.buildViewState(commentViewInfo), commentData, error)
                }
                Unit
            }

            // Forwards to timeSlicerContent with p1 as the column scope, p2 as the Composer and p3
            // as the changed flags.
            2 -> TimeSlicerDialogHandler.timeSlicerContent(
                receiver as TimeSlicerDialogHandler, target as Long?, callback as Long?, extra as Filter, value as List<*>, context as String, state as String, p1 as ColumnContentScope, p2 as Composer, p3 as Int
            )

            // Forwards to pageList on the PdfViewerHost with p1 as the box scope and the stored
            // values in constructor parameter order.
            3 -> (receiver as PdfViewerHost).pageList(
                target as Uri, value as PdfDocumentLoader, callback as PdfViewerScope, extra as PdfViewerSettings, state as ObservableValue, context as Context, p1 as BoxContentScope, p2 as Composer, p3 as Int
            )
            // Emits the pivot cell menu straight through the Composer. When the observable in
            // receiver holds a selection, it lists that summary's "show total as" choices;
            // otherwise it renders one row per item of the list in value.
            4 -> {
                // These node setters and the shape are read once and reused by every row node
                // emitted below.
                val shape = SharedUtils.rectangle
                val setModifier = NodeSetters.setModifier
                val setKeyHash = NodeSetters.setKeyHash
                val setLocals = NodeSetters.setLocals
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                val aggregationRanges = value as List<*>
                val itemsCount: ObservableValue = receiver as MutableObservableValue
                val cellTheme = target as Function2<*, *, *>
                val theme = callback as PivotMenuColors
                val cx = context as Context
                val cellProps = extra as Function1<*, *>
                val extras = state as PivotConfig
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                val verticalCenter = LayoutDefaults.verticalCenter
                // Only the masked value 16 yields false. For example, flags 16 give 16 and 0x11 =
                // 16, so recompose is false, while flags 17 or 0 give true. shouldExecute combines
                // this with the lowest flag bit.
                val recompose = (changedFlags and 0x11) != 16
                val g = composer as Composer
                // When shouldExecute declines, the else arm calls skipToGroupEnd, keeping the
                // content emitted last time.
                if (g.shouldExecute(recompose, changedFlags and 1)) {
                    // The PivotCellSummary row below passes this same observable to its press
                    // handler. A non-null value must be a Pair whose first element is a
                    // PivotCellSummary, or the cast below fails.
                    val aggregations = itemsCount.value as Pair<*, *>?
                    val modifierRoot = ModifierRoot.instance
                    val rowArrangement = Arrangements.start
                    val nodeFactory = NodeFactories.layoutNode
                    val empty = androidx.compose.runtime.Composer.Empty
                    // With a selection, two nested replace groups wrap the option rows and both
                    // are closed before returning. No normal menu item is emitted in that
                    // composition.
                    if (aggregations != null) {
                        // A selected summary cell shows its "show total as" options
                        val summary = aggregations.first as PivotCellSummary
                        g.startReplaceGroup(1067371338)
                        g.startReplaceGroup(-1489588279)
                        // Each option becomes a full-width clickable row of height 48 with
                        // horizontal padding 16. Its click handler is rebuilt only when cellTheme,
                        // the selection or the option's ordinal changed, or when nothing was
                        // remembered yet (Composer.Empty).
                        summary.totalOptions.forEachIndexed { optionIndex, option ->
                            val rowModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifierRoot, 1.0f), 48.0f)
                            val invalid = g.changed(cellTheme) or g.changedInstance(aggregations) or g.changed(option.ordinal)
                            var onClick = g.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = AggregationClickLambda(cellTheme, aggregations, option, 16)
                                g.updateRememberedValue(onClick)
                            }
                            val clickModifier = SharedUtils.padding(
                                ClickableModifiers.clickable(rowModifier, false, onClick as Function0<*>, 31), 16.0f, 0.0f, 2
                            )
                            // The row lays children out from the start and centres them
                            // vertically.
                            val policy = RowPolicies.rowPolicy(rowArrangement, verticalCenter, g, 54)
                            val keyHash = g.compoundKeyHash.hashCode()
                            val locals = g.currentCompositionLocalMap
                            val materialized = ModifierOps.materialize(g, clickModifier)
                            // The row node is created from the layout node factory while the
                            // composer is inserting new content, and reused otherwise. Either way,
                            // the measure policy, composition locals, key hash and modifier are
                            // then applied to it.
                            g.startReusableNode()
                            if (g.inserting) {
                                g.createNode(nodeFactory)
                            } else {
                                g.useNode()
                            }
                            NodeUpdater.set(g, policy, setMeasurePolicy)
                            NodeUpdater.set(g, locals, setLocals)
                            NodeKeyHelper.applyKeyHash(keyHash, g, setKeyHash, g)
                            NodeUpdater.set(g, materialized, setModifier)
                            // This when is used as a value, so it must name every TotalAggregation
                            // constant; a new constant needs a label string here.
                            val labelRes = when (option) {
                                TotalAggregation.ACTUAL -> R.string.zd_pivot_show_total_as_actual
                                TotalAggregation.SUM -> R.string.zd_pivot_show_total_as_sum
                                TotalAggregation.AVG -> R.string.zd_pivot_show_total_as_avg
                                TotalAggregation.MIN -> R.string.zd_pivot_show_total_as_min
                                TotalAggregation.MAX -> R.string.zd_pivot_show_total_as_max
                            }
                            val label = cx.getString(labelRes)
                            TextViews.Text(
                                label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyles.style(Units.sp(14), Palette.defaultColor), g, 0, 0, 65534
                            )
                            // endNode() closes the row node opened by startReusableNode.
                            g.endNode()
                            // A divider follows every option except the last, so three options
                            // give two dividers. Both arms open a replace group with a different
                            // key, and the shared endReplaceGroup closes whichever one opened.
                            if (summary.totalOptions.lastIndex != optionIndex) {
                                g.startReplaceGroup(739203625)
                                Dividers.Divider(SharedUtils.padding(modifierRoot, 16.0f, 0.0f, 2), 1.0f, theme.divider, g, 54, 0)
                            } else {
                                g.startReplaceGroup(735134379)
                            }
                            g.endReplaceGroup()
                        }
                        g.endReplaceGroup()
                        g.endReplaceGroup()
                        return Unit
                    }
                    // With no selection, an empty group with its own key keeps the group structure
                    // at this position different from the selection arm's.
                    g.startReplaceGroup(1067371337)
                    g.endReplaceGroup()
                    // Every row type below opens its own replace group with a fixed key and closes
                    // it before the next item. Items of different types at the same position are
                    // therefore replaced, not reused.
                    aggregationRanges.forEachIndexed { itemIndex, entry ->
                        val cell = entry as CellMenuItem
                        // A trailing separator is not drawn
                        if (aggregationRanges.lastIndex == itemIndex && cell is SeparatorItem) {
                            return Unit
                        }
                        // Any CellMenuItem type not listed here reaches the final arm, which
                        // throws through ComposeErrors.unexpectedItem.
                        when (cell) {
                            is UnderlyingDataItem -> {
                                // Action rows share one pattern: a label and icon from resources,
                                // and a remembered onClick rebuilt only when cellTheme or the item
                                // instance changed or nothing was stored yet. TableRowCell draws
                                // the row.
                                g.startReplaceGroup(-726692546)
                                val label = cx.getString(R.string.zd_pivot_cell_action_vud)
                                val icon: Int? = R.drawable.underlying_data_b
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = ViewUnderlyingDataLambda(cellTheme, cell, 1)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, icon, onClick as Function0<*>, g, 0, 0)
                                g.endReplaceGroup()
                            }

                            is CopyOperation -> {
                                g.startReplaceGroup(-726672832)
                                val label = cx.getString(R.string.zd_common_table_action_copy)
                                val icon: Int? = R.drawable.zd_table_cell_copy
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = CopyCellLambda(cellTheme, cell, 1)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, icon, onClick as Function0<*>, g, 0, 0)
                                g.endReplaceGroup()
                            }

                            is CallItem -> {
                                g.startReplaceGroup(-726663611)
                                val label = cx.getString(R.string.zd_commom_table_action_call)
                                val icon: Int? = R.drawable.zd_table_cell_call_icon
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = CallCellLambda(cellTheme, cell, 1)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, icon, onClick as Function0<*>, g, 0, 0)
                                g.endReplaceGroup()
                            }

                            is ExpandCollapseItem -> {
                                // Expand and collapse rows format their label with the item's
                                // target or name. They take their callback from cellProps, the
                                // one-argument callback, rather than cellTheme, and pass no icon
                                // with 2 as the last argument.
                                g.startReplaceGroup(-726654277)
                                // isExpand picks the expand or collapse wording for each of the
                                // three item kinds.
                                val label = when (cell) {
                                    is DirectExpandItem -> cx.getString(
                                        if (cell.isExpand) R.string.zd_pivot_expand_actions_direct
                                        else R.string.zd_pivot_collapse_actions_direct,
                                        cell.target
                                    )

                                    is EntireExpandItem -> cx.getString(
                                        if (cell.isExpand) R.string.zd_pivot_expand_actions_entire
                                        else R.string.zd_pivot_collapse_actions_entire,
                                        cell.name
                                    )

                                    is WildcardExpandItem -> cx.getString(
                                        if (cell.isExpand) R.string.zd_pivot_expand_actions_wildcard
                                        else R.string.zd_pivot_collapse_actions_wildcard,
                                        cell.target
                                    )
                                }
                                val invalid = g.changed(cellProps) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = ExpandCollapseLambda(cellProps, cell, 1)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, null, onClick as Function0<*>, g, 0, 2)
                                g.endReplaceGroup()
                            }

                            is ResizeColumn -> {
                                // The resize, open image and open link rows follow the copy row's
                                // pattern, differing only in strings, icons and the lambda class
                                // built.
                                g.startReplaceGroup(-1051161525)
                                val label = cx.getString(R.string.zd_table_cell_resize)
                                val icon: Int? = R.drawable.zd_table_resize_icon
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = ResizeCellLambda(cellTheme, cell, 0)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, icon, onClick as Function0<*>, g, 0, 0)
                                g.endReplaceGroup()
                            }

                            is OpenImage -> {
                                g.startReplaceGroup(-1050815968)
                                val label = cx.getString(R.string.zd_pivot_table_open_image_option)
                                val icon: Int? = R.drawable.zd_table_image_open
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = OpenImageLambda(cellTheme, cell, 0)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, icon, onClick as Function0<*>, g, 0, 0)
                                g.endReplaceGroup()
                            }

                            is OpenUrl -> {
                                g.startReplaceGroup(-1050461886)
                                val label = cx.getString(R.string.zd_pivot_table_open_link_option)
                                val icon: Int? = R.drawable.zd_table_open_link
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = OpenLinkLambda(cellTheme, cell, 0)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, icon, onClick as Function0<*>, g, 0, 0)
                                g.endReplaceGroup()
                            }

                            is SeparatorItem -> {
                                g.startReplaceGroup(-1050098194)
                                val fullWidth = SizeModifiers.fillWidth(modifierRoot, 1.0f)
                                // A thick separator is a full-width bar of height 8 in
                                // thickDivider. A thin one has height 1 in divider, with
                                // horizontal padding 16.
                                val modifier = if (cell.thick) {
                                    ModifierOps.background(SizeModifiers.height(fullWidth, 8.0f), theme.thickDivider, shape)
                                } else {
                                    ModifierOps.background(
                                        SharedUtils.padding(SizeModifiers.height(fullWidth, 1.0f), 16.0f, 0.0f, 2),
                                        theme.divider,
                                        shape
                                    )
                                }
                                Spacers.Spacer(g, modifier)
                                g.endReplaceGroup()
                            }

                            is HeaderItem -> {
                                // A header item can emit two parts, each in its own inner replace
                                // group. The first is a caption row when its kind is
                                // ExpandCollapse; the second is a sort-detail block when its value
                                // has text.
                                g.startReplaceGroup(-1049374933)
                                val value = cell.value
                                if (cell.kind == HeaderKind.ExpandCollapse) {
                                    g.startReplaceGroup(-1049333362)
                                    // The caption row has height 48, full width and symmetric
                                    // padding of 16 and 6, with its text in secondaryText.
                                    val headerModifier = SharedUtils.paddingSymmetric(
                                        SizeModifiers.fillWidth(SizeModifiers.height(modifierRoot, 48.0f), 1.0f), 16.0f, 6.0f
                                    )
                                    val policy = RowPolicies.rowPolicy(Arrangements.leading, verticalCenter, g, 48)
                                    val keyHash = g.compoundKeyHash.hashCode()
                                    val locals = g.currentCompositionLocalMap
                                    val materialized = ModifierOps.materialize(g, headerModifier)
                                    g.startReusableNode()
                                    if (g.inserting) {
                                        g.createNode(nodeFactory)
                                    } else {
                                        g.useNode()
                                    }
                                    NodeUpdater.set(g, policy, setMeasurePolicy)
                                    NodeUpdater.set(g, locals, setLocals)
                                    NodeKeyHelper.applyKeyHash(keyHash, g, setKeyHash, g)
                                    NodeUpdater.set(g, materialized, setModifier)
                                    val header = cx.getString(R.string.zd_pivot_expand_collapse_header)
                                    val headerStyle = TextStyles.titleStyle(Units.sp(14), Palette.defaultColor)
                                    TextViews.Text(
                                        header, modifierRoot, theme.secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        headerStyle, g, 48, 0, 65528
                                    )
                                    g.endNode()
                                } else {
                                    g.startReplaceGroup(-1057316110)
                                }
                                g.endReplaceGroup()

                                // The sort-detail block is skipped when value is null, empty or
                                // the literal text "null". Otherwise a column of height 67 shows
                                // the sort header with the value as a caption beneath it, followed
                                // by a divider.
                                if (value != "null" && value != null && value.length != 0) {
                                    g.startReplaceGroup(-1048463502)
                                    val boxModifier = SizeModifiers.height(modifierRoot, 67.0f)
                                    val horizontalStart = LayoutDefaults.horizontalStart
                                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontalStart, g, 6)
                                    val keyHash = g.compoundKeyHash.hashCode()
                                    val locals = g.currentCompositionLocalMap
                                    val materialized = ModifierOps.materialize(g, boxModifier)
                                    g.startReusableNode()
                                    if (g.inserting) {
                                        g.createNode(nodeFactory)
                                    } else {
                                        g.useNode()
                                    }
                                    NodeUpdater.set(g, columnPolicy, setMeasurePolicy)
                                    NodeUpdater.set(g, locals, setLocals)
                                    NodeKeyHelper.applyKeyHash(keyHash, g, setKeyHash, g)
                                    NodeUpdater.set(g, materialized, setModifier)
                                    val titleModifier = SharedUtils.padding(
                                        SharedUtils.paddingEdges(SizeModifiers.fillWidth(modifierRoot, 1.0f), 0.0f, 6.0f, 0.0f, 4.0f, 5),
                                        16.0f,
                                        0.0f,
                                        2
                                    )
                                    // This title is resolved through stringResource with the
                                    // composer, while the other labels use Context.getString.
                                    val title = StringResources.stringResource(g, R.string.zd_pivot_sort_detail_header)
                                    val styles = TextStyles
                                    val fontSize = Units.sp(14)
                                    val color = Palette.defaultColor
                                    val titleStyle = styles.titleStyle(fontSize, color)
                                    TextViews.Text(
                                        title, titleModifier, theme.primaryText, 0L, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0,
                                        null, titleStyle, g, 48, 0, 65016
                                    )
                                    val valueModifier = SharedUtils.padding(SizeModifiers.fillWidth(modifierRoot, 1.0f), 16.0f, 0.0f, 2)
                                    val valueText = value ?: ""
                                    val valueStyle = styles.caption(Units.sp(12), color)
                                    TextViews.Text(
                                        valueText, valueModifier, theme.secondaryText, 0L, 0L, null, TextAlignment(5), 0L, 0, false, 0,
                                        0, null, valueStyle, g, 48, 0, 65016
                                    )
                                    g.endNode()
                                    // The divider is emitted after endNode, so it sits below the
                                    // column as a sibling rather than inside it.
                                    Dividers.Divider(SharedUtils.padding(modifierRoot, 16.0f, 0.0f, 2), 1.0f, theme.divider, g, 54, 0)
                                } else {
                                    // The empty arm still opens a group so that the
                                    // endReplaceGroup below always has one to close.
                                    g.startReplaceGroup(-1057316110)
                                }
                                g.endReplaceGroup()
                                // Closes the HeaderItem's outer group opened at the start of this
                                // arm.
                                g.endReplaceGroup()
                            }

                            is RemoveSort -> {
                                g.startReplaceGroup(-1046828531)
                                val label = cx.getString(R.string.zd_table_cell_remove_sort)
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onClick = g.rememberedValue()
                                if (invalid || onClick === empty) {
                                    onClick = RemoveSortLambda(cellTheme, cell, 0)
                                    g.updateRememberedValue(onClick)
                                }
                                TableMenuRows.TableRowCell(label, null, onClick as Function0<*>, g, 0, 2)
                                g.endReplaceGroup()
                            }

                            is SortBy -> {
                                g.startReplaceGroup(-1046584778)
                                // The label comes from SortBy.description using the PivotConfig in
                                // state. The row is selectable, so its remembered handler takes
                                // one argument.
                                val label = cell.description(extras)
                                val invalid = g.changed(cellTheme) or g.changedInstance(cell)
                                var onSelect = g.rememberedValue()
                                if (invalid || onSelect === empty) {
                                    onSelect = SortOptionLambda(12, cellTheme, cell)
                                    g.updateRememberedValue(onSelect)
                                }
                                TableMenuRows.SelectableRowCell(label, onSelect as Function1<*, *>, g, 0)
                                g.endReplaceGroup()
                            }

                            is MessageText -> {
                                // Message rows place the title and subtitle side by side in a row
                                // of height 48, using default text styles.
                                g.startReplaceGroup(-1046306429)
                                val rowModifier = SharedUtils.paddingSymmetric(
                                    SizeModifiers.fillWidth(SizeModifiers.height(modifierRoot, 48.0f), 1.0f), 16.0f, 6.0f
                                )
                                val policy = RowPolicies.rowPolicy(rowArrangement, verticalCenter, g, 54)
                                val keyHash = g.compoundKeyHash.hashCode()
                                val locals = g.currentCompositionLocalMap
                                val materialized = ModifierOps.materialize(g, rowModifier)
                                g.startReusableNode()
                                if (g.inserting) {
                                    g.createNode(nodeFactory)
                                } else {
                                    g.useNode()
                                }
                                NodeUpdater.set(g, policy, setMeasurePolicy)
                                NodeUpdater.set(g, locals, setLocals)
                                NodeKeyHelper.applyKeyHash(keyHash, g, setKeyHash, g)
                                NodeUpdater.set(g, materialized, setModifier)
                                TextViews.Text(
                                    cell.title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, g, 0, 0, 131070
                                )
                                TextViews.Text(
                                    cell.subtitle, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, g, 0, 0, 131070
                                )
                                g.endNode()
                                g.endReplaceGroup()
                            }

                            is PivotCellSummary -> {
                                // The summary row's press handler depends only on the item
                                // instance and captures the receiver observable. Presses arrive
                                // through a gesture modifier rather than clickable, and a trailing
                                // disclosure icon is tinted with the theme's secondaryIcon colour.
                                g.startReplaceGroup(-1045679857)
                                val rowModifier = SizeModifiers.fillWidth(SizeModifiers.height(modifierRoot, 48.0f), 1.0f)
                                val invalid = g.changedInstance(cell)
                                var onPress = g.rememberedValue()
                                if (invalid || onPress === empty) {
                                    onPress = ShowTotalPressLambda(11, cell, itemsCount)
                                    g.updateRememberedValue(onPress)
                                }
                                val pressModifier = SharedUtils.padding(
                                    ClickModifiers.gesture(rowModifier, null, false, onPress as Function2<*, *, *>, g, 31), 16.0f, 0.0f, 2
                                )
                                val policy = RowPolicies.rowPolicy(rowArrangement, verticalCenter, g, 54)
                                val keyHash = g.compoundKeyHash.hashCode()
                                val locals = g.currentCompositionLocalMap
                                val materialized = ModifierOps.materialize(g, pressModifier)
                                g.startReusableNode()
                                if (g.inserting) {
                                    g.createNode(nodeFactory)
                                } else {
                                    g.useNode()
                                }
                                NodeUpdater.set(g, policy, setMeasurePolicy)
                                NodeUpdater.set(g, locals, setLocals)
                                NodeKeyHelper.applyKeyHash(keyHash, g, setKeyHash, g)
                                NodeUpdater.set(g, materialized, setModifier)
                                val label = cx.getString(R.string.zd_pivot_show_total_as)
                                TextViews.Text(
                                    label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.style(Units.sp(14), Palette.defaultColor), g, 0, 0, 65534
                                )
                                val indicator = Painters.fromResource(R.drawable.zd_disclosure_indicator, g, 0)
                                val tint = (g.consume(ThemeLocals.colors) as ThemeColors).secondaryIcon()
                                IconViews.Icon(indicator, null, SizeModifiers.size(modifierRoot, 32.0f), tint, g, 440, 0)
                                // endNode() closes the row node opened by startReusableNode,
                                // before the item's own group is closed.
                                g.endNode()
                                g.endReplaceGroup()
                            }

                            else -> throw ComposeErrors.unexpectedItem(g, -726686557, false)
                        }
                    }
                } else {
                    g.skipToGroupEnd()
                }
                Unit
            }

            else -> (receiver as CellContentScope).renderPivotVisualizationCell(
                target as PivotRowModel, value as PivotCellModel, callback as PivotCellStyle, extra as PivotTableState, context as PivotCellCallbacks, state as PivotConfig, p1 as CellContentScope, p2 as Composer, p3 as Int
            )
        }
    }
}
