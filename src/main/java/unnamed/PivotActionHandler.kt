/*
 * A two-argument function object whose behaviour is picked by label from up to ten captured
 * values. Label 0 classifies one pivot cell per call as leading, middle or trailing, writes the
 * result into a shared list and updates shared refs that the caller reads after iterating. Label 2
 * runs a cell action by its type, starting intents, writing Compose states or updating
 * configuration, then sets the expanded state to false unless an exception escapes. Label 1
 * forwards everything to renderSearchBody, and any other label forwards to handleCellAction.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zoho.dashboards.shareview.views.sharescreen.renderSearchBody
import com.zoho.dashboards.zdfeature.reports.pivot.handleCellAction
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The field slots hold different things per label. Each branch of invoke casts them to its own
 * types, so the constructor used must match the label.
 */
class PivotActionHandler : (Any?, Any?) -> Any? {
    val label: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?
    val ninth: Any?
    val tenth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?,
        ninth: Any?,
        tenth: Any?,
        label: Int
    ) {
        this.label = label
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
        this.ninth = ninth
        this.tenth = tenth
    }

    /**
     * Label-0 constructor. Arguments land in fields out of order: trailingMin in fifth, leadingMax
     * in sixth, cells in seventh, placements in eighth, trailingSeen in ninth and leadingSeen in
     * tenth. Branch 0 reads these same slots, so both sides must change together.
     */
    constructor(
        firstStart: Ref.IntRef,
        secondStart: Ref.IntRef,
        firstEnd: Ref.IntRef,
        secondEnd: Ref.IntRef,
        cells: Array<PivotCell>,
        placements: ArrayList<Any?>,
        trailingSeen: Ref.BooleanRef,
        trailingMin: Ref.IntRef,
        leadingSeen: Ref.BooleanRef,
        leadingMax: Ref.IntRef
    ) {
        label = 0
        this.first = firstStart
        this.second = secondStart
        this.third = firstEnd
        this.fourth = secondEnd
        this.seventh = cells
        this.eighth = placements
        this.ninth = trailingSeen
        this.fifth = trailingMin
        this.tenth = leadingSeen
        this.sixth = leadingMax
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (label) {
            0 -> {
                val firstStart = first as Ref.IntRef
                val secondStart = second as Ref.IntRef
                val firstEnd = third as Ref.IntRef
                val secondEnd = fourth as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val cells = seventh as Array<PivotCell>
                @Suppress("UNCHECKED_CAST")
                val placements = eighth as ArrayList<Any?>
                val trailingSeen = ninth as Ref.BooleanRef
                val trailingMin = fifth as Ref.IntRef
                val leadingSeen = tenth as Ref.BooleanRef
                val leadingMax = sixth as Ref.IntRef
                val index = arg1 as Int
                arg2 as PivotEntry
                var placement = CellPlacements.LEADING
                val trailing = CellPlacements.TRAILING
                // All four comparisons are strict. An index equal to a start is not after it, and
                // one equal to an end is not before it, so boundary indices fall to the leading or
                // trailing side.
                val afterFirstStart = firstStart.element < index
                val afterSecondStart = secondStart.element < index
                val beforeFirstEnd = firstEnd.element > index
                val beforeSecondEnd = secondEnd.element > index
                // Cells of kind 1 are placed against both bounds; the outermost leading and trailing ones are tracked
                if (cells[index].kind == 1) {
                    // Example with starts 2 and 5 and ends 8 and 10. Index 9 is not before 8 but
                    // is before 10 and after 2, so it reaches the last else and becomes trailing.
                    // Index 4 is after 2, not after 5 and before 8, so it becomes MIDDLE. Index 1
                    // is after neither start, so it becomes leading.
                    if (!beforeFirstEnd && !beforeSecondEnd) {
                        trailingSeen.element = true
                        // trailingMin only shrinks and leadingMax only grows. After all cells they
                        // hold the lowest trailing index and the highest leading index; the Seen
                        // flags show whether either was ever set.
                        trailingMin.element = Math.min(trailingMin.element, index)
                        placement = trailing
                    } else if (!afterFirstStart && !afterSecondStart) {
                        leadingSeen.element = true
                        leadingMax.element = Math.max(leadingMax.element, index)
                    } else if (beforeFirstEnd) {
                        if (!afterFirstStart) {
                            leadingSeen.element = true
                            leadingMax.element = Math.max(leadingMax.element, index)
                        } else {
                            placement = CellPlacements.MIDDLE
                        }
                    } else {
                        trailingSeen.element = true
                        trailingMin.element = Math.min(trailingMin.element, index)
                        placement = trailing
                    }
                    // Only kind-1 cells are written; other indices keep what the list already
                    // held. placements must already have an entry at index, or set throws
                    // IndexOutOfBoundsException.
                    placements[index] = placement
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                return renderSearchBody(
                    first as cx2,
                    second as List<Any?>,
                    third as CoroutineScope,
                    fourth as qw2,
                    fifth as (Any?) -> Unit,
                    sixth as odb,
                    seventh as (Any?) -> Unit,
                    eighth as (Any?) -> Unit,
                    ninth as String,
                    tenth as (Any?) -> Unit,
                    arg1 as h81,
                    arg2 as Int
                )
            }
            2 -> {
                val state = first as GridReportState
                val actions = second as TableCellActions?
                val context = third as Context
                val scrollState = fourth as ym6
                val scope = fifth as CoroutineScope
                val clipboard = sixth as nx0
                // offsetState is read as a d82 only when a popup is built.
                val offsetState: q77<*> = seventh as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                val popupState = eighth as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val linkState = ninth as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val expandedState = tenth as MutableState<Any?>
                val action = arg1 as CellAction
                val toggleValue = arg2 as Boolean?
                when (action) {
                    is OpenVudAction -> {
                        // The request comes from the action's row and column; with a null actions
                        // it is built but not sent.
                        val request = GridReportState.buildVudRequest(state, action.row, action.column)
                        actions?.openVUD(request)
                    }
                    is CopyValueAction -> {
                        val text = action.cellValue.format(state.formatOptions)
                        // The formatted text serves as both the clip label and its content.
                        val data = ClipData.newPlainText(text, text)
                        val entry = mx0(data)
                        // The clipboard is not written inline here: the entry goes into a
                        // ClipboardLaunchBlock passed with scope to ba5.R.
                        ba5.R(scope, null, null, ClipboardLaunchBlock(clipboard, entry, null, 1), 3)
                    }
                    is CallNumberAction -> {
                        // na7.Y0 is applied to the phone number before it goes into the tel: URI
                        // of the dial intent.
                        val number = na7.Y0(action.phoneNumber).toString()
                        val intent = Intent("android.intent.action.DIAL")
                        val uri = Uri.parse("tel:$number")
                        intent.setData(uri)
                        // Any exception from startActivity is caught, so a failed dial still
                        // reaches the final reset of expandedState.
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                    is ShowCellPopupAction -> {
                        // The popup keeps row, column and cell, plus the offset's a, d82.c of that
                        // a, and scrollState.a.e() read at the moment of the action.
                        popupState.value = CellPopupState(
                            action.row,
                            action.column,
                            action.cell,
                            (offsetState.value as d82).a,
                            d82.c((offsetState.value as d82).a),
                            scrollState.a.e()
                        )
                    }
                    is SetConfigAction -> {
                        // A null toggle value skips both the config change and the refetch call.
                        if (toggleValue != null) {
                            // The config is applied before onConfigChangedAndFetch, so the
                            // notification always follows the change, here and in the two branches
                            // below.
                            state.configHandler.applyConfig(state, action, toggleValue)
                            actions?.onConfigChangedAndFetch()
                        }
                    }
                    is ClearConfigAction -> {
                        // Clearing reuses applyConfig with false rather than a separate call.
                        state.configHandler.applyConfig(state, action, false)
                        actions?.onConfigChangedAndFetch()
                    }
                    is UpdateConfigAction -> {
                        state.configHandler.updateConfig(action)
                        actions?.onConfigChangedAndFetch()
                    }
                    is OpenUrlAction -> {
                        val uri = Uri.parse(action.url)
                        // Chrome first, then any app that handles the browser category
                        val intents = arrayOf(
                            Intent("android.intent.action.VIEW", uri).setPackage("com.android.chrome"),
                            Intent("android.intent.action.VIEW", uri)
                        )
                        intents[1].setSelector(
                            Intent.makeMainSelectorActivity(
                                "android.intent.action.MAIN",
                                "android.intent.category.APP_BROWSER"
                            )
                        )
                        // Tries the intents in order and stops at the first that starts. Only
                        // ActivityNotFoundException moves to the next intent, so other exceptions
                        // propagate; if both fail, the loop ends at index 2 and nothing opens.
                        var index = 0
                        while (index < 2) {
                            val intent = intents[index]
                            try {
                                context.startActivity(intent)
                                break
                            } catch (e: ActivityNotFoundException) {
                                index++
                            }
                        }
                    }
                    is ShowLinkAction -> {
                        val uri = Uri.parse(action.url)
                        // The parsed Uri is stored in linkState; nothing is launched here.
                        linkState.value = uri
                    }
                    else -> {
                    }
                }
                // Runs after every action type, including unmatched ones, so expandedState becomes
                // false whenever no exception escapes.
                expandedState.value = false
                return Unit
            }
            else -> {
                // Any label other than 0, 1 and 2 forwards here, with the ten captures in the same
                // order that branch 2 uses.
                @Suppress("UNCHECKED_CAST")
                return handleCellAction(
                    first as GridReportState,
                    second as ZDPivotCellActions?,
                    third as Context,
                    fourth as ym6,
                    fifth as CoroutineScope,
                    sixth as nx0,
                    seventh as MutableState<Any?>,
                    eighth as MutableState<Any?>,
                    ninth as MutableState<Any?>,
                    tenth as MutableState<Any?>,
                    arg1 as CellAction,
                    arg2 as Boolean?
                )
            }
        }
    }
}
