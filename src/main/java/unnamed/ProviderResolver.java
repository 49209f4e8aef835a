/*
 * Derives from a ProgressTarget's three slots either how many are EXPANDED (kind 0) or, when
 * expandedCount is 2, the pair of expanded slot kinds in primary, secondary, tertiary order.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ProviderResolver implements Function0 {
    public final int kind;
    public final ProgressTarget source;

    public ProviderResolver(ProgressTarget source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.invoke0();
            default:
                return this.invoke1();
        }
    }

    private final Integer invoke0() {
        int count = 0;
        // Each expanded slot adds one, so the count ranges from 0 to 3.
        if (this.source.primary.equals(unnamed.AppticsDebug.EXPANDED)) {
            ++count;
        }

        if (this.source.secondary.equals(unnamed.AppticsDebug.EXPANDED)) {
            ++count;
        }

        if (this.source.tertiary.equals(unnamed.AppticsDebug.EXPANDED)) {
            ++count;
        }

        return count;
    }

    private final Object invoke1() {
        Object result;
        if (((Number) this.source.expandedCount.getValue())
                .intValue() != 2) {
            // Any count other than 2 returns PlatformAdapter.scratchBuffer instead of a pair.
            Object fallback = PlatformAdapter.scratchBuffer;

            result = fallback;
        } else {
            SlotKind[] activeKinds = new SlotKind[2];

            for (int index = 0; index < 2; ++index) {
                SlotKind empty = null;
                activeKinds[index] = empty;
            }

            int next = 0;
            // next tracks the next free index; for example, with primary and tertiary expanded,
            // Primary goes to 0 and Tertiary to 1, giving SlotPair(Primary, Tertiary).
            if (this.source.primary.equals(unnamed.AppticsDebug.EXPANDED)) {
                activeKinds[0] = SlotKind.Primary;
                ++next;
            }

            if (this.source.secondary.equals(unnamed.AppticsDebug.EXPANDED)) {
                activeKinds[next] = SlotKind.Secondary;
                ++next;
            }

            if (this.source.tertiary.equals(unnamed.AppticsDebug.EXPANDED)) {
                activeKinds[next] = SlotKind.Tertiary;
            }

            // Relies on expandedCount agreeing with the slots; with fewer than two filled,
            // requireNonNull throws NullPointerException.
            SlotKind first = Objects.requireNonNull(activeKinds[0]);
            SlotKind second = Objects.requireNonNull
                    (activeKinds[1]);

            result = new SlotPair(first, second);
        }

        return result;
    }
}
