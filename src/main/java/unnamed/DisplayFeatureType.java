/*
 * A labelled constant that also meets Closeable2 with inert behavior: it reports itself as
 * unsupported, closing does nothing, and script evaluation always throws.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A labelled constant; kind 0 prints its label.
 */
public final class DisplayFeatureType implements Closeable2 {

    /**
     * FOLD and HINGE both use kind 0, so each prints its label.
     */
    public static final DisplayFeatureType FOLD = new DisplayFeatureType("FOLD", 0);

    public static final DisplayFeatureType HINGE = new DisplayFeatureType("HINGE", 0);

    public final int kind;

    public final String mInternalLabel;

    public DisplayFeatureType(String internalLabel, int kind) {
        this.kind = kind;
        mInternalLabel = internalLabel;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return mInternalLabel;
            default:
                // Any non-zero kind falls back to Object's class-name-and-hash text.
                return super.toString();
        }
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public ListenableFuture evaluateJavaScriptAsync2(String script2) {
        // The exception message ends with the label, for example with FOLD for the FOLD constant.
        throw new IllegalStateException("Calling evaluateJavaScriptAsync() when ".concat(mInternalLabel));
    }
}
