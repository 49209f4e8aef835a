/*
 * Callback bound to a ReportInsightsViewModel whose kind picks one of five reactions. These are
 * building a disposer, applying a chosen priority, ending an export with an optional emptiness
 * flag, and storing a rounded size while raising either the exporting or the refreshing flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class StateUpdateAction implements Function1 {
    public final int kind;
    public final ReportInsightsViewModel viewModel;

    public StateUpdateAction(ReportInsightsViewModel reportInsightsViewModel, int i) {
        this.kind = i;
        this.viewModel = reportInsightsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ReportInsightsViewModel reportInsightsViewModel = this.viewModel;
        switch (i) {
            // Kind 0 only null-checks the argument and returns a new ViewModelDisposer for the
            // view model, built with 15.
            case 0: {
                ((VoiceRecognitionResult) obj).getClass();
                return new ViewModelDisposer(reportInsightsViewModel, 15);
            }
            case 1: {
                Priority priority = (Priority) obj;
                // Refreshing is cleared before the priority is checked, so even a null or unmapped
                // priority ends the refresh.
                reportInsightsViewModel.isRefreshing.setValue(Boolean.FALSE);
                int index;
                if (priority == null) {
                    index = -1;
                } else {
                    // A null priority becomes -1. The looked-up value then picks the stored level:
                    // 1 gives low, 2 medium, 3 high, and anything else none.
                    index = PriorityMappings.$SwitchMap$unnamed$Priority[priority.ordinal()];
                }
                Priority resolved;
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            resolved = null;
                        } else {
                            resolved = Priority.high;
                        }
                    } else {
                        resolved = Priority.medium;
                    }
                } else {
                    resolved = Priority.low;
                }
                // Only a resolved level updates the config's verbosity and calls fetchInsights.
                if (resolved != null) {
                    InsightsConfig config = reportInsightsViewModel.config;
                    config.getClass();
                    config.verbosity = resolved;
                    reportInsightsViewModel.fetchInsights();
                }
                return unit;
            }
            case 2: {
                Boolean isRendering = (Boolean) obj;
                reportInsightsViewModel.isExporting.setValue(Boolean.FALSE);
                // A null argument leaves isEmpty unchanged, while isExporting is cleared in either
                // case.
                if (isRendering != null) {
                    reportInsightsViewModel.isEmpty.setValue(isRendering);
                }
                return unit;
            }
            case 3: {
                AskZiaMessageItem measureSize = (AskZiaMessageItem) obj;
                // Round both packed float halves and repack them as ints
                int iB = MathKt.roundToInt(Float.intBitsToFloat((int) (measureSize.size >> 32)));
                // Worked example: halves 12.6f and 3.4f round to 13 and 3 and are stored as (13L
                // << 32) | 3. Masking the low int with 0xffffffffL stops a negative value from
                // filling the high half with sign bits.
                reportInsightsViewModel.setDuration(MathKt.roundToInt(Float.intBitsToFloat((int) (measureSize.size & 0xffffffffL))) & 0xffffffffL | (long) iB << 32);
                reportInsightsViewModel.isExporting.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                AskZiaMessageItem measureSize2 = (AskZiaMessageItem) obj;
                int iB2 = MathKt.roundToInt(Float.intBitsToFloat((int) (measureSize2.size >> 32)));
                reportInsightsViewModel.setDuration(MathKt.roundToInt(Float.intBitsToFloat((int) (measureSize2.size & 0xffffffffL))) & 0xffffffffL | (long) iB2 << 32);
                // Same size packing as kind 3, but this path raises isRefreshing instead of
                // isExporting. Every kind other than 0 to 3 lands here.
                reportInsightsViewModel.isRefreshing.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
