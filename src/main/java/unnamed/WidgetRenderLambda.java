/*
 * Compose lambda that stores up to nine captured arguments plus changed and defaults ints, and on
 * invoke with a Composer and an int forwards them to one of five composable functions chosen by
 * kind. Three constructors fix kind at 0, 1 and 2 and place their arguments in the slots those
 * branches read; the twelve-argument constructor takes kind from its caller and serves kind 3 and
 * the default branch. Slot names do not follow argument order, so a constructor's mapping and its
 * matching invoke branch must always change together.
 */
package unnamed;

import com.zoho.dashboards.common.ZDTextCardImageRenderPolicy;
import com.zoho.dashboards.common.ZDWidgetTextCardKt;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsInboxHostKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportUiEvent;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.notification.viewmodel.ZDNotificationsViewModel;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

// kind selects which composable the captured arguments are forwarded to
public final class WidgetRenderLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    /**
     * Passed through unchanged as the target's changed argument, with defaults after it, ahead of
     * the Composer.
     */
    public final int changed;
    public final int defaults;

    /**
     * Generic layout: modifier always lands in ninth, and the sixth, seventh and eighth arguments
     * land in eighth, sixth and seventh. For kind 3, the sixth argument is therefore the
     * TextFunctionRow that invoke reads from eighth.
     */
    public WidgetRenderLambda(Modifier modifier, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, Object seventhArg, Object eighthArg, int changed, int defaults, int kind) {
        this.kind = kind;
        this.ninth = modifier;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.fourth = fourthArg;
        this.fifth = fifthArg;
        this.eighth = sixthArg;
        this.sixth = seventhArg;
        this.seventh = eighthArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0 layout: slots follow argument order from first to eighth, with the modifier in ninth.
     */
    public WidgetRenderLambda(ZDAskZiaActiveVisualOverlay overlay, ZDAskZiaChromeState chromeState, OverlayContext overlayContext, Function1 firstCallback, Function1 secondCallback, ZDAskZiaSaveReportUiEvent saveEvent, FolderPickerState folderPicker, Function1 thirdCallback, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.first = overlay;
        this.second = chromeState;
        this.third = overlayContext;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.sixth = saveEvent;
        this.seventh = folderPicker;
        this.eighth = thirdCallback;
        this.ninth = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2 layout: the loader goes to eighth and the three content lambdas to sixth, seventh and
     * ninth, matching the order renderInboxHost receives them in invoke.
     */
    public WidgetRenderLambda(ZDNotificationsViewModel viewModel, InboxHostState hostState, Function0 onBack, MessageLoader loader, Function1 firstCallback, Function1 secondCallback, Function2 firstContent, Function2 secondContent, Function2 thirdContent, int changed, int defaults) {
        this.kind = 2;
        this.first = viewModel;
        this.second = hostState;
        this.third = onBack;
        this.eighth = loader;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.sixth = firstContent;
        this.seventh = secondContent;
        this.ninth = thirdContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 layout: folderPicker sits in seventh and content in sixth, so invoke passes seventh
     * before the callbacks and sixth last.
     */
    public WidgetRenderLambda(ZDAskZiaActiveVisualOverlay overlay, ZDAskZiaChromeState chromeState, OverlayContext overlayContext, FolderPickerState folderPicker, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Modifier modifier, Function2 content, int changed, int defaults) {
        this.kind = 1;
        this.first = overlay;
        this.second = chromeState;
        this.third = overlayContext;
        this.seventh = folderPicker;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.eighth = thirdCallback;
        this.ninth = modifier;
        this.sixth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the boxed int Compose passes with the Composer; it is unboxed and
        // forwarded right after it.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return ZDAskZiaMarkdownRendererKt.visualOverlayHostContent((ZDAskZiaActiveVisualOverlay) this.first, (ZDAskZiaChromeState) this.second, (OverlayContext) this.third, (Function1) this.fourth, (Function1) this.fifth, (ZDAskZiaSaveReportUiEvent) this.sixth, (FolderPickerState) this.seventh, (Function1) this.eighth, (Modifier) this.ninth, this.changed, this.defaults, (Composer) obj, intValue);
            case 1:
                return ZDAskZiaScreenKt.fullScreenVisualOverlayLayer((ZDAskZiaActiveVisualOverlay) this.first, (ZDAskZiaChromeState) this.second, (OverlayContext) this.third, (FolderPickerState) this.seventh, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.eighth, (Modifier) this.ninth, (Function2) this.sixth, this.changed, this.defaults, (Composer) obj, intValue);
            case 2:
                return ZDNotificationsInboxHostKt.renderInboxHost((ZDNotificationsViewModel) this.first, (InboxHostState) this.second, (Function0) this.third, (MessageLoader) this.eighth, (Function1) this.fourth, (Function1) this.fifth, (Function2) this.sixth, (Function2) this.seventh, (Function2) this.ninth, this.changed, this.defaults, (Composer) obj, intValue);
            // Kind 3 passes ninth first because the modifier leads this target's signature.
            case 3:
                return ZDPivotCellViewKt.invokeZDPivotCellView((Modifier) this.ninth, (PivotCell) this.first, (CellStyle2) this.second, (PivotStructDetail) this.third, (CellTextAlignment) this.fourth, (KPIRow) this.fifth, (TextFunctionRow) this.eighth, (PivotChartModel) this.sixth, (Function2) this.seventh, this.changed, this.defaults, (Composer) obj, intValue);
            // Any kind other than 0 to 3, including negatives, renders the text-with-image card:
            // modifier from ninth, strings from first, fifth and eighth.
            default:
                return ZDWidgetTextCardKt.renderTextWithImage((Modifier) this.ninth, (String) this.first, (ZDTextCardImageRenderPolicy) this.second, (Function2) this.third, (Measurement) this.fourth, (String) this.fifth, (String) this.eighth, (TextCardCallback) this.sixth, (TextCardCallback) this.seventh, this.changed, this.defaults, (Composer) obj, intValue);
        }
    }
}
