/*
 * Zero-argument callback over one Compose MutableState, with a selector fixed at construction that
 * chooses what it does. Some selectors just set the state to true or false and return Unit. The
 * others pass the state to a function in the Ask Zia markdown renderer or screen file and return
 * that function's result. One class thus stands in for many small actions, each instance bound to
 * one state and one selector.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZiaStateAction implements Function0 {
    public final int selector;
    public final MutableState state;

    public ZiaStateAction(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int index = this.selector;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Selectors 0, 13, 14, 16, 18 and 20 set false; 1, 12, 15, 17 and 19 set true; 2–11 go to
        // markdown renderer functions; 21–28 go to screen functions.
        switch (index) {
            case 0:
                // Writing through setValue lets Compose recompose whatever reads this state.
                state.setValue(false);
                return unit;
            case 1:
                state.setValue(true);
                return unit;
            case 2:
                return ZDAskZiaMarkdownRendererKt.onFollowUpAction(state);
            case 3:
                return ZDAskZiaMarkdownRendererKt.markdownCopyAction(state);
            case 4:
                return ZDAskZiaMarkdownRendererKt.markdownShareAction(state);
            case 5:
                return ZDAskZiaMarkdownRendererKt.runFullScreenReportAction(state);
            case 6:
                return ZDAskZiaMarkdownRendererKt.fullScreenReportOverlayClose(state);
            case 7:
                return ZDAskZiaMarkdownRendererKt.overlayRetryAction(state);
            case 8:
                return ZDAskZiaMarkdownRendererKt.fullScreenReportOverlayToggle(state);
            case 9:
                return ZDAskZiaMarkdownRendererKt.onFollowUpSectionAction(state);
            case 10:
                return ZDAskZiaMarkdownRendererKt.markdownBubbleToggle(state);
            case 11:
                return ZDAskZiaMarkdownRendererKt.inlineVisualBlockAction(state);
            case 12:
                state.setValue(true);
                return unit;
            case 13:
                state.setValue(false);
                return unit;
            case 14:
                state.setValue(false);
                return unit;
            case 15:
                state.setValue(true);
                return unit;
            case 16:
                state.setValue(false);
                return unit;
            case 17:
                state.setValue(true);
                return unit;
            case 18:
                state.setValue(false);
                return unit;
            case 19:
                state.setValue(true);
                return unit;
            case 20:
                state.setValue(false);
                return unit;
            case 21:
                return ZDAskZiaScreenKt.screenLoadingAction(state);
            case 22:
                return ZDAskZiaScreenKt.screenGestureAction(state);
            case 23:
                return ZDAskZiaScreenKt.screenDismissAction(state);
            case 24:
                return ZDAskZiaScreenKt.screenOverlayAction(state);
            case 25:
                return ZDAskZiaScreenKt.screenCollapseAction(state);
            case 26:
                return ZDAskZiaScreenKt.screenExpandAction(state);
            case 27:
                return ZDAskZiaScreenKt.screenSelectionAction(state);
            case 28:
                return ZDAskZiaScreenKt.screenTapAction(state);
            default:
                // Selector 29, or any value outside 0–28 including negative ones, lands here.
                return ZDAskZiaScreenKt.screenPanelAction(state);
        }
    }
}
