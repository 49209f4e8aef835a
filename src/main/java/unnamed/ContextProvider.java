/*
 * Implements ViewFactory: each createView call ignores its InsightDataRepository argument and
 * returns a new UriLoaderFactory built from the stored Context and 0.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ViewFactory {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override // unnamed.ViewFactory
    public final ResourceDecoder createView(InsightDataRepository insightDataRepository) {
        return new UriLoaderFactory(this.context, 0);
    }
}
