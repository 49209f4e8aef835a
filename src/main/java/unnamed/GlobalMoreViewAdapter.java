/*
 * Two-argument function that renders one item of the global more view from a composer and a
 * change-flags value, picking the renderer by kind. The state, option, selection callback, column
 * count and row count are captured at construction and passed unchanged on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GlobalMoreViewAdapter implements Function2 {
	public final int kind;
	public final Modifier2 state;
	public final ZDGlobalMoreViewOption option;
	public final Function1 onSelect;
	public final int columns;
	public final int rows;

	public GlobalMoreViewAdapter(final Modifier2 state, final ZDGlobalMoreViewOption option, final Function1 onSelect, final int columns, final int rows, final int kind) {
		this.kind = kind;
		this.state = state;
		this.option = option;
		this.onSelect = onSelect;
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer;
		// Kind 0 uses defaultItemWrapper; every other value, not only 1, goes to
		// switchItemWrapper.
		switch (this.kind) {
			case 0:
				composer = (Composer)composerArg;
				// The second argument must be a boxed Integer; unboxing a null throws
				// NullPointerException.
				int changed = (Integer)changedArg;
				return ZDGlobalMoreViewKt.defaultItemWrapper(this.state, this.option, this.onSelect, this.columns, this.rows, composer, changed);
			default:
				composer = (Composer)composerArg;
				int changedFlags = (Integer)changedArg;
				return ZDGlobalMoreViewKt.switchItemWrapper(this.state, this.option, this.onSelect, this.columns, this.rows, composer, changedFlags);
		}
	}
}
