/*
 * Composable content callback that shows a web view for a URL with a close action, in one of two
 * forms chosen by the constructor. The three-argument constructor sets kind 0, which renders
 * WebViewScreenContent directly with a fixed value from spreadBits(1) and ignores invoke's second
 * argument. The two-argument constructor sets kind 1, which forwards the caller's Integer to
 * invokeScreenContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.settings.ui.webview.ZDInAppWebViewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewContentLambda implements Function2 {
    public final int kind;
    public final String url;
    public final Function0 onClose;

    public WebViewContentLambda(String url, Function0 onClose, int flags) {
        this.kind = 0;
        this.url = url;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                WebViewScreenContent.render(this.url, this.onClose, composer, UiUtils.spreadBits(1));
                return Unit.INSTANCE;
            default:
                Composer it = (Composer) obj;
                // In this branch the second argument must be an Integer, or the cast throws
                // ClassCastException.
                Integer changed2 = (Integer) obj2;
                return ZDInAppWebViewScreenKt.invokeScreenContent(this.url, this.onClose, it, changed2);
        }
    }

    public WebViewContentLambda(String url, Function0 onClose) {
        this.kind = 1;
        this.url = url;
        this.onClose = onClose;
    }
}
