/*
 * No-argument callback that hands its stored block and overlay to one of four renderer helpers
 * chosen by caseIndex. Indices 0 to 2 pick specific helpers and every other value falls to
 * dispatchOverlay. Whatever the chosen helper returns is returned as-is.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OverlayRendererLambda implements Function0 {
	public final ZDAskZiaActiveVisualOverlay overlay;
	public final int caseIndex;
	public final Function1 block;

    public OverlayRendererLambda(Function1 block, ZDAskZiaActiveVisualOverlay overlay, int caseIndex) {
        this.caseIndex = caseIndex;
		this.block = block;
		this.overlay = overlay;
    }

	@Override
	public final Object invoke() {
		switch (this.caseIndex) {
			case 0:
				return ZDAskZiaMarkdownRendererKt.notifyOverlay(this.block, this.overlay);
			case 1:
				return ZDAskZiaMarkdownRendererKt.forwardOverlay(this.block, this.overlay);
			case 2:
				return ZDAskZiaMarkdownRendererKt.emitOverlay(this.block, this.overlay);
			// Negative or out-of-range indices also land here.
			default:
				return ZDAskZiaMarkdownRendererKt.dispatchOverlay(this.block, this.overlay);
		}
	}
}
