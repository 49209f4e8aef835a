/*
 * A ClickableSpan that turns a click into an accessibility action on the host's wrapped node info.
 * spanId is passed as the action id.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final int originalClickableSpanId;
    public final AccessibilityNodeInfoCompat mHost;

    public AccessibilityClickableSpan(int originalClickableSpanId, AccessibilityNodeInfoCompat host, int spanId) {
        this.originalClickableSpanId = originalClickableSpanId;
        this.mHost = host;
        this.spanId = spanId;
    }

    @Override
    public final void onClick(View widget) {
        final Bundle arguments = new Bundle();
        // The original span's id goes in the argument bundle under this key, separate from the
        // action id.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID",
                originalClickableSpanId);
        // Performs action on the host of the original ClickableSpan
        mHost.mInfo.performAction(spanId, arguments);
    }
}
