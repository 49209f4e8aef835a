/*
 * Decides which of three pane slots are shown, marking each one EXPANDED or HIDDEN (the
 * AppticsDebug values) in a ProgressTarget, and reports each slot it considers to a SlotCollector.
 * assignSlots keeps one nullable reference per slot, where null means unassigned, and reads and
 * marks these through getSlot and setSlotUnavailable. It expands up to dimensionCount slots: first
 * from the visible series, walked from the end, then by filling Primary, Secondary and Tertiary in
 * that order. hasSlot reads the result back.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package unnamed

import kotlin.jvm.internal.Ref

object SlotAssigner {
    fun assignSlots(
        dimensionCount: Int,
        collector: SlotCollector,
        sortedVisibleSeries: List<SlotEntry>,
        seriesCount: Int,
    ): ProgressTarget {
        val primary = Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>()
        val secondary = Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>()
        val tertiary = Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>()

        // With one dimension and several series, all three kinds are reported up front. This only
        // feeds the collector and assigns nothing.
        if (dimensionCount == 1 && seriesCount > 1) {
            collector.add(SlotKind.Primary)
            collector.add(SlotKind.Secondary)
            collector.add(SlotKind.Tertiary)
        }

        // The first series' slot is reported here and also returned as the ProgressTarget's last
        // field, so the collector can receive the same kind more than once.
        val first = ListUtils.firstOrNull(sortedVisibleSeries)
        if (first != null) {
            collector.add(first.slot)
        }

        var assignedCount = 0
        val reversed = sortedVisibleSeries.size - 1
        if (reversed >= 0) {
            // Walks from the last series to the first, skips slots already marked, and stops once
            // dimensionCount slots are expanded. E.g. with dimensionCount 2 and slots [Primary,
            // Secondary, Tertiary], Tertiary and then Secondary are expanded and Primary stays
            // hidden. With dimensionCount 0, nothing is expanded.
            var index = reversed
            while (true) {
                val slot = sortedVisibleSeries[index].slot
                if (assignedCount >= dimensionCount) break

                if (getSlot(primary, secondary, tertiary, slot) == null) {
                    collector.add(slot)
                    if (assignedCount < dimensionCount) {
                        setSlotUnavailable(primary, secondary, tertiary, slot)
                        assignedCount++
                    }
                }

                if (index - 1 < 0) break
                index--
            }
        }

        // Fill the remaining free slots in fixed order until the limit is reached
        if (assignedCount < dimensionCount) {
            // Runs only when the series left budget over. E.g. an empty list with dimensionCount 2
            // expands Primary and Secondary and leaves Tertiary hidden.
            if (getSlot(primary, secondary, tertiary, SlotKind.Primary) == null) {
                collector.add(SlotKind.Primary)
                if (assignedCount < dimensionCount) {
                    setSlotUnavailable(primary, secondary, tertiary, SlotKind.Primary)
                    assignedCount++
                }
            }
            val secondaryRemaining = if (assignedCount < dimensionCount) 1 else 0
            if (secondaryRemaining != 0) {
                if (getSlot(primary, secondary, tertiary, SlotKind.Secondary) == null) {
                    collector.add(SlotKind.Secondary)
                    if (secondaryRemaining != 0) {
                        setSlotUnavailable(primary, secondary, tertiary, SlotKind.Secondary)
                        assignedCount++
                    }
                }
                val tertiaryRemaining = if (assignedCount < dimensionCount) 1 else 0
                if (tertiaryRemaining != 0) {
                    if (getSlot(primary, secondary, tertiary, SlotKind.Tertiary) == null) {
                        // Tertiary is the last candidate, so assignedCount is not incremented,
                        // because nothing reads it afterwards.
                        collector.add(SlotKind.Tertiary)
                        if (tertiaryRemaining != 0) {
                            setSlotUnavailable(primary, secondary, tertiary, SlotKind.Tertiary)
                        }
                    }
                }
            }
        }

        // Any slot that was never marked falls back to HIDDEN.
        return ProgressTarget(
            primary.element ?: AppticsDebug.HIDDEN,
            secondary.element ?: AppticsDebug.HIDDEN,
            tertiary.element ?: AppticsDebug.HIDDEN,
            first?.slot,
        )
    }

    fun getSlot(
        primary: Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>,
        secondary: Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>,
        tertiary: Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>,
        slot: SlotKind,
    ): androidx.compose.material3.adaptive.layout.PaneAdaptedValue? = when (slot) {
        // Null means the slot is still free. A marked slot holds EXPANDED.
        SlotKind.Primary -> primary.element
        SlotKind.Secondary -> secondary.element
        SlotKind.Tertiary -> tertiary.element
    }

    fun setSlotUnavailable(
        primary: Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>,
        secondary: Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>,
        tertiary: Ref.ObjectRef<androidx.compose.material3.adaptive.layout.PaneAdaptedValue?>,
        slot: SlotKind,
    ) {
        when (slot) {
            SlotKind.Primary -> primary.element = AppticsDebug.EXPANDED
            SlotKind.Secondary -> secondary.element = AppticsDebug.EXPANDED
            SlotKind.Tertiary -> tertiary.element = AppticsDebug.EXPANDED
        }
    }

    /**
     * True unless the slot came out HIDDEN.
     */
    fun hasSlot(target: ProgressTarget, slot: SlotKind): Boolean =
        target.slotFor(slot) != AppticsDebug.HIDDEN
}
