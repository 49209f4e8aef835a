/*
 * One-argument callback bound to an attachment state. Mode 0 casts its argument to Integer and
 * calls selectAttachment; every other mode casts it to AttachmentEvent and calls
 * handleAttachmentEvent. It returns that call's result.
 */
package unnamed;

import com.zoho.dashboards.comments.SendAttachmentViewState;
import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.comments.views.SendAttachmentViewKt;

import kotlin.jvm.functions.Function1;

public final class SendAttachmentCallback implements Function1 {
    public final int mode;
    public final SendAttachmentViewState $attachment;

    public SendAttachmentCallback(SendAttachmentViewState $attachment, int mode) {
        this.mode = mode;
        this.$attachment = $attachment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                return ComposerViewKt.selectAttachment($attachment, (Integer) o);
            default:
                return SendAttachmentViewKt.handleAttachmentEvent($attachment, (AttachmentEvent) o);
        }
    }
}
