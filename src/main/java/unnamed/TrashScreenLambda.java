/*
 * A three-argument Compose lambda over one TrashViewState. Index 0 renders a trash item card, with
 * the first argument as SizeMetrics, and any other index renders the items column inside a
 * ColumnScope.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.settingView.presenter.TrashViewState;
import com.zoho.dashboards.settingView.views.TrashActivity;

import kotlin.jvm.functions.Function3;

/**
 * Wrapper lambda for trash screen content composables.
 */
public final class TrashScreenLambda implements Function3 {

    public final TrashViewState state;
    public final int index;

    public TrashScreenLambda(TrashViewState trashViewState, int n) {
        this.index = n;
        this.state = trashViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                // Both targets receive the changed flags as the boxed Integer, not unboxed.
                return TrashActivity.trashItemCard(this.state, (SizeMetrics) obj, (Composer) obj2, (Integer) obj3);
            default:
                return TrashActivity.trashItemsColumn(this.state, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
