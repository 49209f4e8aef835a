/*
 * One Function2 class backs four composable screen-content lambdas and chooses between them by
 * mode. The first constructor serves the report modes 0 to 2. The second always sets mode 3, for
 * the login landing content. The same fields hold different types per constructor, and invoke
 * casts them back by mode before forwarding them with the Composer and the int it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingContentData;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFullScreenReport;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final int mode;
    /**
     * Holds a report in modes 0 to 2 and the landing content data in mode 3. invoke casts it
     * according to mode.
     */
    public final Object report;
    /**
     * Holds a String in modes 0 to 2 but a Function0 callback in mode 3, so the cast in invoke
     * depends on which constructor set mode.
     */
    public final Object text;
    public final boolean flagA;
    public final boolean flagB;
    public final Function0 onClickA;
    /**
     * Typed as the general Function because it is a Function1 in the report modes and a Function0
     * in mode 3.
     */
    public final Function onSelect;
    public final Function0 onClickB;
    /**
     * This modifier is passed to every target function, in the report modes after the callbacks
     * and in mode 3 as the first argument.
     */
    public final Modifier2 state;
    /**
     * paddingA and paddingB are passed unchanged as the two ints just before the Composer in every
     * branch.
     */
    public final int paddingA;
    public final int paddingB;

    /**
     * The last int becomes mode and must be 0, 1 or 2. Any other value sends invoke to the default
     * branch, whose cast of the report to landing data throws ClassCastException.
     */
    public ScreenContentRenderer(ZDAskZiaFullScreenReport zDAskZiaFullScreenReport, String str, boolean z, boolean z2, Function0 function0, Function1 function1, Function0 function02, Modifier2 modifier, int i, int i2, int i3) {
        this.mode = i3;
        this.report = zDAskZiaFullScreenReport;
        this.text = str;
        this.flagA = z;
        this.flagB = z2;
        this.onClickA = function0;
        this.onSelect = function1;
        this.onClickB = function02;
        this.state = modifier;
        this.paddingA = i;
        this.paddingB = i2;
    }

    /**
     * mode is fixed at 3. Fields are filled so that invoke hands all ten values back in this
     * constructor's order: function03 travels through text and function04 through onSelect.
     */
    public ScreenContentRenderer(Modifier2 modifier, ZDLoginLandingContentData zDLoginLandingContentData, boolean z, Function0 function0, Function0 function02, Function0 function03, boolean z2, Function0 function04, int i, int i2) {
        this.mode = 3;
        this.state = modifier;
        this.report = zDLoginLandingContentData;
        this.flagA = z;
        this.onClickA = function0;
        this.onClickB = function02;
        this.text = function03;
        this.flagB = z2;
        this.onSelect = function04;
        this.paddingA = i;
        this.paddingB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Function onSelect = this.onSelect;
        Object text = this.text;
        Object report = this.report;
        // Modes 0, 1 and 2 share the same argument list and differ only in the target:
        // fullScreenReportContent, fullScreenReportBody or testFullScreenReportContent. Mode 3 and
        // any unlisted value reach loginLandingContent.
        switch (i) {
            case 0: {
                ZDAskZiaFullScreenReport fullScreenReport = (ZDAskZiaFullScreenReport) report;
                String str = (String) text;
                Function1 function1 = (Function1) onSelect;
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                return ZDAskZiaMarkdownRendererKt.fullScreenReportContent(fullScreenReport, str, this.flagA, flagB, onClickA, function1, this.onClickB, state, paddingA, paddingB, composer, iIntValue);
            }
            case 1: {
                ZDAskZiaFullScreenReport fullScreenReport = (ZDAskZiaFullScreenReport) report;
                String str = (String) text;
                Function1 function1 = (Function1) onSelect;
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                return ZDAskZiaMarkdownRendererKt.fullScreenReportBody(fullScreenReport, str, this.flagA, flagB, onClickA, function1, this.onClickB, state, paddingA, paddingB, composer,
                        iIntValue);
            }
            case 2: {
                ZDAskZiaFullScreenReport fullScreenReport = (ZDAskZiaFullScreenReport) report;
                String str = (String) text;
                Function1 function1 = (Function1) onSelect;
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                return ZDAskZiaTestHelpersKt.testFullScreenReportContent(fullScreenReport, str, this.flagA, flagB, onClickA, function1, this.onClickB, state, paddingA, paddingB, composer, iIntValue);
            }
            default: {
                ZDLoginLandingContentData data = (ZDLoginLandingContentData) report;
                Function0 function0 = (Function0) text;
                Function0 function01 = (Function0) onSelect;
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                return ZDLoginLandingScreenKt.loginLandingContent(state, data, this.flagA, onClickA, this.onClickB, function0, flagB, function01, paddingA, paddingB, composer,
                        iIntValue);
            }
        }
    }
}
