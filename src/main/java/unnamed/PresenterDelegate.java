/*
 * Adapts two presenter callbacks to one Function1 chosen by mode. Mode 0 forwards a String to
 * onSearchTextChanged. Any other mode forwards a ShareUrlPublishConfig to stopURLConfigFetching,
 * both on the captured presenter. The argument is cast without checks, so a wrong type throws
 * ClassCastException.
 */
package unnamed;

import com.zoho.dashboards.shareview.ShareViewPresenter;

import kotlin.jvm.functions.Function1;

public final class PresenterDelegate implements Function1 {
    public final int mode;
    public final ShareViewPresenter presenter;

    public PresenterDelegate(ShareViewPresenter shareViewPresenter, int i) {
        this.mode = i;
        this.presenter = shareViewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ShareViewPresenter shareViewPresenter = this.presenter;
        switch (i) {
            case 0:
                return ShareViewPresenter.onSearchTextChanged(shareViewPresenter, (String) obj);
            default:
                return ShareViewPresenter.stopURLConfigFetching(shareViewPresenter, (ShareUrlPublishConfig) obj);
        }
    }
}
