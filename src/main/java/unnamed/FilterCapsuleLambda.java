/*
 * Compose callback whose invoke(composer, changed) picks a rendering path by kind, each given the
 * stored count, timestamp and flags. Kinds 0 and 1 both call CapsuleContent.show with flags that
 * have their lowest bit forced on and are passed through UiUtils.spreadBits. Those kinds unbox the
 * caller's changed value but do not use it. Any other kind forwards changed unaltered to
 * FilterCapsuleKt.invokeOverflowChip.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterCapsuleLambda implements Function2 {
	public final int count;
	public final int flags;
	public final int kind;
	public final long timestamp;

    public FilterCapsuleLambda(int count, int flags, int kind, long timestamp) {
        this.kind = kind;
        this.count = count;
        this.timestamp = timestamp;
        this.flags = flags;
    }

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		switch (this.kind) {
			case 0:
				((Integer) arg2).intValue();
				return FilterCapsuleLambda.renderCapsule(this.count, this.timestamp, this.flags, (Composer) arg1);
			case 1:
				((Integer) arg2).intValue();
				return renderCapsuleContent(this.count, this.timestamp, this.flags, (Composer) arg1);
			default:
				// Only this branch passes arg2 on as the changed mask.
				return this.renderOverflowChip((Composer) arg1, ((Integer) arg2).intValue());
		}
	}

	private final Object renderOverflowChip(Composer composer, int changed) {
		return FilterCapsuleKt.invokeOverflowChip(this.count, this.timestamp, this.flags, composer, changed);
	}

	private static Unit renderCapsule(int count, long timestamp, int flags, Composer composer) {
		// OR-ing 1 sets the lowest bit before spreading, e.g. flags 4 becomes 5 and flags 5 stays
		// 5.
		CapsuleContent.show(count, timestamp, composer, UiUtils.spreadBits(flags | 1));
		return Unit.INSTANCE;
	}

	private static Unit renderCapsuleContent(int count, long timestamp, int flags, Composer composer) {
		CapsuleContent.show(count, timestamp, composer, UiUtils.spreadBits(flags | 1));
		return Unit.INSTANCE;
	}
}
