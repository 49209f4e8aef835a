/*
 * Packs many small callbacks into one Function1 object. The constructor fixes a case number and
 * two captured values, and each invoke call casts those values plus its single input to the types
 * that case expects, then runs that case's work. The cases fall into a few groups: forwarding to
 * named UI helpers, filling lazy lists, updating a text field, turning API payloads into callback
 * calls, writing entities through database adapters, and building diagnose table cells. A case
 * returns its helper's or adapter's result, the cells it built, or Unit. The object itself holds
 * only read-only values, so the same instance can be invoked any number of times.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.jsonObject
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.common.datamodals.ZDViewBaseMeta
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue

import android.content.Context
import android.database.SQLException
import com.zoho.dashboards.zdapp.dashboard.ZDDashboardActivity
import com.zoho.dashboards.zdapp.navigation.ZDDashboardRouteArgs
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaRenderBlock
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaReportSaveFolderDestination
import com.zoho.dashboards.zdfeature.askzia.conversationListApplyDestination
import com.zoho.dashboards.zdfeature.askzia.invokeInlineText
import com.zoho.dashboards.zdfeature.askzia.renderVisualBlock
import com.zoho.dashboards.zdfeature.askzia.screenActionCallback
import com.zoho.dashboards.zdfeature.askzia.thoughtStageRowAction
import com.zoho.dashboards.zdfeature.home.workspace.folder.onDescriptionChanged
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.State

/**
 * caseIndex alone decides which branch runs, and the other two values are reinterpreted per
 * branch, so whoever builds the object must pair each index with arguments of the matching types.
 */
class DispatchLambda4(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    /**
     * If caseIndex and the runtime types of firstArg, secondArg or input disagree, the argument
     * casts at the top of the branch throw ClassCastException before the branch does any work.
     */
    public override fun invoke(input: Any?): Any? {
        when (this.caseIndex) {
            0 -> return invokeInlineText(
                firstArg as AnnotatedString, secondArg as ZoomConfig, input as Int)
            1 -> return renderVisualBlock(
                firstArg as Function2<*, *, *>,
                secondArg as ZDAskZiaRenderBlock.Visual, input as Boolean)
            2 -> return thoughtStageRowAction(
                firstArg as String, secondArg as AgentThinkingStage, input as SemanticsPropertyReceiver)
            3 -> return screenActionCallback(
                firstArg as Function2<*, *, *>, secondArg as AskZiaScreenItem, input as Boolean)
            4 -> {
                val u = firstArg as AskZiaState
                val zu = secondArg as AskZiaViewProvider
                val ya = input as LazyListScope
                // The primary list wins: when its flag is true the secondary list is ignored even
                // if that flag is also true, and when both flags are false no items are added. A
                // null flag value fails the Boolean cast.
                if (u.hasPrimary.value as Boolean) {
                    val value = u.primaryItems.value as List<Any?>
                    val size = value.size
                    // The item count, key getter and item content are all built from the same list
                    // snapshot, so the number of rows added equals that snapshot's size, for
                    // example 3 rows for a 3-element list.
                    val jq = IndexedListGetter(value, 6)
                    val d1 = ComposableItemLambda(0, u, value)
                    val s1 = ComposableLambda(d1, true, 802480018)
                    (ya as ContentBuilder).addItem(size, null, jq, s1)
                } else if (u.hasSecondary.value as Boolean) {
                    val value = u.secondaryItems.value as List<Any?>
                    val size = value.size
                    val jq = IndexedListGetter(value, 7)
                    val qr = ComposableItemRenderer(value, u, zu, 1)
                    val s1 = ComposableLambda(qr, true, 2039820996)
                    (ya as ContentBuilder).addItem(size, null, jq, s1)
                }
                return Unit
            }
            5 -> {
                val u = firstArg as AskZiaState
                val q = secondArg as State3
                var s1 = input as String
                // When the stored text is non-empty, the input is joined after it with a single
                // space, stored text first; when it is empty, the input alone is used.
                if ((q.value as String).length != 0) s1 = StringUtils2.concat(q.value as String, " ", s1)
                val length = s1.length
                // The final length is passed as both bounds, so the cursor sits after the last
                // character; a 5-character result gives the range 5 to 5.
                val e = ElementMapper.textRange(length, length)
                val vk = TextFieldValue(4, s1, e)
                // Assigning a new value object replaces the whole field content and cursor at once
                // instead of editing the old value.
                u.inputValue.value = vk
                return Unit
            }
            6 -> return conversationListApplyDestination(
                firstArg as ZDAskZiaReportSaveFolderDestination,
                secondArg as State3,
                input as ZDAskZiaActiveVisualOverlay?)
            7 -> {
                val u = firstArg as AskZiaState
                val context = secondArg as Context
                val f = input as ZiaViewItem
                // The access view is opened first, then the cached access list is cleared and the
                // loading flag dropped, so no entries from an earlier item remain in the state
                // after this call.
                u.accessHandler.openWhoCanAccessView(context, f, u.currentUserId)
                u.accessList.value = emptyList()
                u.isAccessLoading.value = false
                return Unit
            }
            8 -> {
                val qc = firstArg as ViewAction
                val g = secondArg as CollaboratorsHandler
                val v = input as SealedPayload
                val c3 = v.getJson()
                val es = v.getKind()
                val s1: String
                // Only the None kind takes the decode path; any other kind skips decoding and
                // reports an empty list together with that same kind.
                if (es == ZDErrorType.None) {
                    s1 = "$qc API Success"
                    AppLog.logger.tag("ZDCommonAPI")
                    AppLog.logger.info(s1)
                    try {
                        // A null body, a missing viewList key or a value that does not decode as a
                        // list of view metadata all throw inside this try, so each of those cases
                        // ends in the catch below with an empty list and ResponseError.
                        g(
                            AuthDefaults.json.decodeFromJsonElement(
                                ListSerializer(ZDViewBaseMeta.serializer()),
                                c3!!.jsonObject["viewList"] as JsonElement),
                            es)
                    } catch (e: Exception) {
                        g(emptyList<ZDViewBaseMeta>(), ZDErrorType.ResponseError)
                        val s2 = "$qc Response Error"
                        AppLog.logger.tag("ZDCommonAPI")
                        AppLog.logger.error(s2)
                    }
                } else {
                    s1 = "$qc API Failed"
                    AppLog.logger.tag("ZDCommonAPI")
                    AppLog.logger.error(s1)
                    g(emptyList<ZDViewBaseMeta>(), es)
                }
                return Unit
            }
            9 -> {
                val qc = firstArg as ViewAction
                val m1 = secondArg as ComposeLambda4
                val v = input as SealedPayload
                val c3 = v.getJson()
                val es = v.getKind()
                val s1: String
                // Unlike case 8, success here also needs a non-null body; a None kind with a null
                // body takes the else branch, and the callback gets null together with None.
                if (es == ZDErrorType.None && c3 != null) {
                    s1 = "$qc API Success"
                    AppLog.logger.tag("ORG DETAILS")
                    AppLog.logger.debug(s1)
                    try {
                        m1(
                            AuthDefaults.json.decodeFromJsonElement(
                                OrgDetailsList.serializer().nullable, c3),
                            es)
                    } catch (e: Exception) {
                        val message = e.message
                        // Falls back to the full stack trace text when the exception carries no
                        // message.
                        val s2 = message ?: e.stackTraceToString()
                        AppLog.logger.tag("ORG DETAILS")
                        AppLog.logger.error(s2)
                        // Decode failures report null with ResponseError rather than the payload's
                        // kind.
                        m1(null, ZDErrorType.ResponseError)
                    }
                } else {
                    s1 = "$qc api failed $es"
                    AppLog.logger.tag("ORG DETAILS")
                    AppLog.logger.error(s1)
                    m1(null, es)
                }
                return Unit
            }
            10 -> {
                val function = firstArg as Function1<ActionMenuModel, *>
                val f = secondArg as ZiaViewItem
                val c2 = input as JsonObject?
                var jsonObject: JsonObject? = null
                // Walks data, then viewList, then its first element; an absent key or a null at
                // any step stops the walk and leaves jsonObject null. For
                // {"data":{"viewList":[{"type":"x"}]}} the result is the object {"type":"x"}.
                if (c2 != null) {
                    val b1 = c2["data"] as JsonElement?
                    if (b1 != null) {
                        val b2 = JsonElementUtils.jsonObject(b1)["viewList"] as JsonElement?
                        if (b2 != null) {
                            val b3 = ListUtils.getOrNull(
                                0, JsonElementUtils.jsonArray(b2)) as JsonElement?
                            if (b3 != null) jsonObject = JsonElementUtils.jsonObject(b3)
                        }
                    }
                }
                // The raw JSON kept on the model is that first view object as text, or "{}" when
                // the walk found nothing.
                val s1 = jsonObject?.toString() ?: "{}"
                val title = f.title
                val id = f.id
                var s2 = ""
                if (jsonObject != null) {
                    val b2 = jsonObject["type"] as JsonElement?
                    if (b2 != null) {
                        // A JSON null or an absent type leaves the type string empty, and that
                        // empty string is still passed to fromString below.
                        s2 = JsonElementUtils.jsonPrimitive(b2).contentOrNull() ?: ""
                    }
                }
                val sb = ReportType2.Companion.fromString(s2)
                val hr = ChatLink(title, sb)
                val xq = ActionMenuModel(hr, false, id, null, null)
                // The model is finished after construction: actions are refreshed with false, it
                // is marked set up and visible, its numeric id is parsed from the item's string
                // id, and the raw JSON is attached, all before the callback receives it.
                xq.updateActions(false)
                xq.setupDone = true
                xq.visible = true
                xq.id = NumberParser.parseLong(f.id)
                xq.rawJson = s1
                function(xq)
                return Unit
            }
            11 -> {
                val be = firstArg as ReportHandler
                val function = secondArg as Function0<*>
                val aq = input as BaseItem
                // Loading ends before the message is added, and the follow-up callback runs last,
                // once the message is in place.
                be.finishLoading()
                be.addMessage(aq)
                function()
                return Unit
            }
            12 -> {
                val be = firstArg as ReportHandler
                val w = secondArg as FolderStateCallback
                // A success notification is shown only for true; the folder callback receives
                // false in both cases, so it is reset even when nothing was shown.
                if (input as Boolean) {
                    val e = be.getApiHandler().container.messageView
                    // Builds the notification text by copying the segments of a fresh
                    // AnnotatedTextSource, appending one unstyled segment that holds the string
                    // resource named by args.titleRes, and wrapping the result in a new source.
                    val list = ListUtils.toMutableList(AnnotatedTextSource().segments)
                    val j = be.args.titleRes
                    val appContext: Context = AppContextHolder.applicationContext
                    val string = appContext.getString(j.resId)
                    list.add(RichTextSegment(string, emptyList(), null))
                    val list1 = ListUtils.toList(list)
                    e.showSuccessNotification(AnnotatedTextSource(list1))
                }
                w(false)
                return Unit
            }
            13 -> return ZDDashboardActivity.openCardFullView(
                firstArg as ZDDashboardRouteArgs,
                secondArg as ZDDashboardActivity,
                input as Long)
            14 -> {
                val dg = firstArg as DashboardRepository
                val gh = secondArg as DashboardEntity2
                val bh = input as SqlDatabase
                // Database cases 14 to 22 pair a holder with one entity or with a list: single
                // inserts return the adapter's result, while list inserts return Unit.
                return dg.cache.insertOne(bh, gh)
            }
            15 -> {
                val wg = firstArg as DashboardReportDao
                val list = secondArg as List<DashboardReportEntity?>
                val bh = input as SqlDatabase
                wg.secondaryAdapter.insertAll(bh, list)
                return Unit
            }
            16 -> {
                val wg = firstArg as DashboardReportDao
                val yg = secondArg as DashboardDetailCache
                val bh = input as SqlDatabase
                return wg.primaryAdapter.insertOne(bh, yg)
            }
            // Same work as case 16.
            17 -> {
                val wg = firstArg as DashboardReportDao
                val yg = secondArg as DashboardDetailCache
                val bh = input as SqlDatabase
                return wg.primaryAdapter.insertOne(bh, yg)
            }
            18 -> {
                val wg = firstArg as DashboardReportDao
                val list = secondArg as List<ReportingFieldEntity?>
                val bh = input as SqlDatabase
                wg.secondaryAdapter.insertAll(bh, list)
                return Unit
            }
            19 -> {
                val qi = firstArg as ReportRepository
                val list = secondArg as List<ReportListItemEntity?>
                val bh = input as SqlDatabase
                qi.adapter.insertAll(bh, list)
                return Unit
            }
            20 -> {
                val qi = firstArg as ReportRepository
                val ri = secondArg as DashboardReportEntity
                val bh = input as SqlDatabase
                return qi.adapter.insertOne(bh, ri)
            }
            // Same work as case 20.
            21 -> {
                val qi = firstArg as ReportRepository
                val ri = secondArg as DashboardReportEntity
                val bh = input as SqlDatabase
                return qi.adapter.insertOne(bh, ri)
            }
            22 -> {
                val qi = firstArg as ReportRepository
                val list = secondArg as List<DashboardReportItemEntity?>
                val bh = input as SqlDatabase
                qi.adapter.insertAll(bh, list)
                return Unit
            }
            23 -> {
                val ln = firstArg as DiagnoseEvaluationMetricsData
                val sn = secondArg as ZDDiagnoseTableColors
                val intValue = input as Int
                val a1 = ln.columnOrder
                // An index outside columnOrder gives an empty column key, so every row is then
                // looked up under that key and yields empty text unless a row has an entry for it.
                val s1 = if (intValue >= 0 && intValue < a1.size) a1[intValue] else ""
                // Column 0 is the header column: index 0 gets the header font and background
                // colors and the header flag, and any other index, such as 2, gets the plain cell
                // colors.
                val z2 = intValue == 0
                val b1 = ln.rows
                // Presizes the list to the row count, falling back to 10 when rows is not a
                // Collection.
                val i = ((b1 as? Collection<*>)?.size ?: 10)
                val list = ArrayList<DiagnoseTableCell?>(i)
                // One cell per row, so the result is the chosen column read from top to bottom; no
                // rows gives an empty list.
                for (map in b1) {
                    var s2 = map[s1]
                    if (s2 == null) s2 = ""
                    val wb = if (z2) sn.headerFontColor else sn.cellFontColor
                    val wb1 = if (z2) sn.headerBackgroundColor else sn.cellBackgroundColor
                    list.add(DiagnoseTableCell(s2, wb, wb1, z2))
                }
                return list
            }
            24 -> {
                val d1 = firstArg as SectionItemModel
                val sn = secondArg as ZDDiagnoseTableColors
                val intValue = input as Int
                val c2 = d1.cellRows
                val i = ((c2 as? Collection<*>)?.size ?: 10)
                val list = ArrayList<DiagnoseTableCell?>(i)
                for (list1 in c2) {
                    // When this lookup gives null, the row still gets a cell, with empty text and
                    // the plain cell font color.
                    val eo = ListUtils.getOrNull(
                        intValue, list1) as DiagnoseWhyTableCellData?
                    val builder = StringBuilder()
                    if (eo != null) {
                        val a1 = eo.primaryText
                        if (a1 != null) {
                            var s1: String? = AnnotatedTextSource.textOf(a1)
                            if (s1.length <= 0) s1 = null
                            if (s1 != null) builder.append(s1)
                        }
                    }
                    if (eo != null) {
                        val b1 = eo.secondaryText
                        if (b1 != null) {
                            var s1: String? = AnnotatedTextSource.textOf(b1)
                            // The secondary text is dropped when empty or exactly "NONE"; a space
                            // goes before it only when primary text was kept, so primary "12" and
                            // secondary "up" give "12 up", while secondary "up" alone gives "up".
                            if (s1.length <= 0 || s1 == "NONE") s1 = null
                            if (s1 != null) {
                                if (builder.length > 0) builder.append(" ")
                                builder.append(s1)
                            }
                        }
                    }
                    val s1 = builder.toString()
                    // Highlighted cells take the positive or negative chip color only for the
                    // exact sentiments POSITIVE and NEGATIVE; every other cell, including
                    // highlighted ones with another sentiment, uses the plain cell font color. The
                    // background is always the cell background.
                    val wb =
                        if (eo != null && eo.highlight && eo.sentiment == "POSITIVE") ChipGroup.positive
                        else if (eo != null && eo.highlight && eo.sentiment == "NEGATIVE") ChipGroup.negative
                        else sn.cellFontColor
                    val d2 = sn.cellBackgroundColor
                    list.add(DiagnoseTableCell(s1, wb, d2, false))
                }
                return list
            }
            25 -> {
                val q = firstArg as State
                val function = secondArg as Function1<*, *>
                val ya = input as LazyListScope
                // The list is read from the state when this builder runs, and that one snapshot
                // sets both the item count and the item content.
                val value = q.value as List<Any?>
                val size = value.size
                val jq = IndexedListGetter(value, 9)
                val qr = ComposableItemRenderer(value, function, q, 2)
                val s1 = ComposableLambda(qr, true, 2039820996)
                (ya as ContentBuilder).addItem(size, null, jq, s1)
                return Unit
            }
            26 -> return onDescriptionChanged(
                firstArg as TextFieldState, secondArg as State3, input as String)
            27 -> {
                val aw = firstArg as ShareDataHolder
                val list = secondArg as List<ShareDataEntity?>
                val bh = input as SqlDatabase
                // Hands the whole list to replaceAllEntries in one call with the given database.
                aw.cache.replaceAllEntries(bh, list)
                return Unit
            }
            28 -> {
                val oy = firstArg as OrganizationHolder
                val xla1 = secondArg as OrganizationEntity
                val bh = input as SqlDatabase
                val b1 = oy.organizationUpsert
                // Insert first; an SQLException that is not a unique-constraint violation is
                // rethrown, while a violation, meaning the row already exists, falls through to an
                // update of the same entity.
                try {
                    b1.primary.insert(bh, xla1)
                } catch (e: SQLException) {
                    MultiHolder.rethrowUnlessUniqueViolation(e)
                    b1.secondary.update(bh, xla1)
                }
                return Unit
            }
            else -> {
                // Every index not matched above, including negative ones, lands here and runs the
                // same insert-then-update pattern for the revision entity.
                val oy = firstArg as OrganizationHolder
                val vy = secondArg as GalleryCatalogRevision
                val bh = input as SqlDatabase
                val e = oy.revisionUpsert
                try {
                    e.primary.insert(bh, vy)
                } catch (ex: SQLException) {
                    MultiHolder.rethrowUnlessUniqueViolation(ex)
                    e.secondary.update(bh, vy)
                }
                return Unit
            }
        }
    }
}
