package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import com.zoho.dashboards.shareview.ShareViewPresenter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind selects which presenter result handler runs; p2 is always a ZDErrorType.
 */
public final class ShareViewActionHandler implements Function2 {
    /**
     * 0, 1 and 2 select the publish-config, details-fetched and create-URL handlers. Any other
     * value selects `onShareViewResult`.
     */
    public final int kind;
    public final ShareViewPresenter presenter;
    /**
     * Passed unchanged to whichever presenter handler runs.
     */
    public final Function0 callback;

    public ShareViewActionHandler(ShareViewPresenter p1, Function0 p2, int p3) {
        this.kind = p3;
        this.presenter = p1;
        this.callback = p2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = ShareViewPresenter.onUpdatePublishConfigResult(this.presenter, this.callback, (Boolean) p1, (ZDErrorType) p2);
                break;
            case 1:
                obj = ShareViewPresenter.onShareViewDetailsFetched(this.presenter, this.callback, (ArrayList) p1, (ZDErrorType) p2);
                break;
            case 2:
                obj = ShareViewPresenter.onCreateURLResult(this.presenter, this.callback, (String) p1, (ZDErrorType) p2);
                break;
            default:
                obj = ShareViewPresenter.onShareViewResult(this.presenter, this.callback, (Boolean) p1, (ZDErrorType) p2);
                break;
        }
        return obj;
    }
}
