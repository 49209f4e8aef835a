/*
 * Packs five unrelated one-argument operations into one Function1. caseIndex picks the branch, and
 * first, second and arg are cast to whatever that branch needs, so a mismatched set fails with a
 * ClassCastException. Cases 0, 1 and 3 return Unit, while case 2 and the default delegate to
 * buildPreviewList and onFilterTypeSelected. The two constructors differ only in parameter order.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.dashboards.comments.views.buildPreviewList
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.reportView.viewHandlers.table.onFilterTypeSelected
import androidx.compose.foundation.gestures.Orientation
import android.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope

class SwitchingFunction1 : Function1<Any?, Any?> {
    @JvmField
    val caseIndex: Int
    @JvmField
    val first: Any?
    @JvmField
    val arg: Int
    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, arg: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.arg = arg
    }

    constructor(first: Any?, arg: Int, second: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.arg = arg
        this.second = second
    }

    override fun invoke(o: Any?): Any? {
        val l = caseIndex
        val a = Unit
        val m = arg
        val o1 = second
        val n = first
        when (l) {
            0 -> {
                val t = n as RequestSession
                val w = o1 as SwissHashTable
                val c = o as Consumer2
                // Pruning runs only when the session's retryCount equals arg, the table is the
                // session's sink and the consumer is an ObserverTarget; otherwise nothing changes.
                if (t.retryCount == m && w == t.sink && c is ObserverTarget) {
                    val a1 = w.metadata
                    // i is the index of the last metadata word to scan; with fewer than two words,
                    // i is negative and the scan is skipped.
                    val i = a1.size - 2
                    if (i >= 0) {
                        var i1 = 0
                        while (true) {
                            var l1 = a1[i1]
                            // each byte of the metadata word marks one slot; skip words without a full slot
                            if ((l1.inv() shl 7 and l1 and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Slots to scan in this word: 8 while i1 < i, because the shifted
                                // complement is 0, and 7 for the last word i1 == i, because
                                // (0).inv() ushr 31 is 1.
                                val i2 = 8 - ((i1 - i).inv() ushr 31)
                                for (i3 in 0 until i2) {
                                    if (l1 and 0xffL < 128L) {
                                        // The slot index is the word number times eight plus the
                                        // byte position: byte 3 of word 2 is slot 19.
                                        val i4 = (i1 shl 3) + i3
                                        val o2 = w.keys[i4]
                                        // An entry is stale when its version differs from arg. A
                                        // stale key is dropped from the observations, from
                                        // derivedStates if it is an Item no longer observed, and
                                        // from the session result, then removed from the table.
                                        val i5 = w.versions[i4] != m
                                        if (i5) {
                                            val k = c as ObserverTarget
                                            val r = k.observations
                                            Dp.removeValue(r, o2, t)
                                            if (o2 is Item) {
                                                val h = o2 as Item
                                                if (!r.contains(h)) {
                                                    Dp.removeKey(k.derivedStates, h)
                                                }
                                                val g = t.result
                                                g?.remove(o2)
                                            }
                                        }
                                        if (i5) {
                                            w.removeAt(i4)
                                        }
                                    }
                                    // Shifts the next slot's byte into the low position.
                                    l1 = l1 shr 8
                                }
                                // Only the last word scans fewer than 8 slots, so this ends the
                                // loop there.
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (i1 == i) {
                                break
                            }
                            ++i1
                        }
                    }
                }
                return a
            }
            1 -> {
                val tm = n as Owner
                val ps = o1 as Paint.Style
                val os = o as DrawScope
                // The scroll value is clamped to 0..arg and negated: 150 with arg 100 gives -100,
                // and -5 gives 0.
                var e = tm.scrollState.valueState.intValue()
                if (e < 0) {
                    e = 0
                }
                val i = -if (e > m) m else e
                val z = tm.isVertical
                // The offset goes to x for a horizontal owner and to y for a vertical one.
                val i1 = if (z) 0 else i
                val i2 = if (!z) 0 else i
                // placingInFrame is true only for the duration of placeWithLayer.
                os.placingInFrame = true
                DrawScope.placeWithLayer(os, ps, i1, i2)
                os.placingInFrame = false
                return a
            }
            2 -> return buildPreviewList(n as List<*>, m, o1 as Function1<Object, *>, o as LazyListScope)
            3 -> {
                val n1 = n as LayoutParams
                val ps = o1 as Paint.Style
                val os = o as DrawScope
                val b = n1.position
                val a1 = n1.scroller
                val c = n1.mapping
                val kl = (n1.mapperProvider.invoke() as RangeMapper?)
                // Bounds come from the position, the mapping and the mapper's axis, which is null
                // when the provider returns null, and feed the scroller together with the style's
                // height.
                val f = UtilityHelpers.computeLabelBounds(os, b, c, kl?.axis, false, ps.width)
                a1.update(Orientation.Vertical, f, m, ps.height)
                // Placed at x 0, with y set to the negated, rounded scroller offset: an offset of
                // 12.6 gives y -13.
                DrawScope.placeRelative(os, ps, 0, Math.round(-a1.offset.floatValue()))
                return a
            }
            else -> { return onFilterTypeSelected(
                n as SwipeDirection,
                o1 as Function2<Object, Integer, Void>,
                m,
                o as SelectionFilterType
            )}
        }
    }
}
