/*
 * Container view whose overrides of dispatchDraw and dispatchGetDisplayList do nothing, so the
 * ChildDrawContainer versions of both never run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDisplayListView extends ChildDrawContainer {
    @Override // unnamed.ChildDrawContainer
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override // unnamed.ChildDrawContainer
    public final void dispatchGetDisplayList() {
    }

    public NoDisplayListView(Context context) {
        super(context);
    }
}
