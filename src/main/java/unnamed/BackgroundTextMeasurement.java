/*
 * Pre-measures a string's minimum and maximum intrinsic widths off the UI path and wraps the work
 * in a trace section. The measurement runs inside a nested mutable snapshot taken from the current
 * one. That snapshot is applied only when the measurement succeeds, and it is disposed on both the
 * success and failure paths.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import android.os.Trace;

import kotlin.collections.EmptyList;
import androidx.compose.ui.unit.LayoutDirection;

public final class BackgroundTextMeasurement implements Runnable {
    public final TextStyle node;
    public final LayoutDirection constraints;
    public final String text;
    public final DensityScale style;
    public final FontResolver fontResolver;
    public final boolean measureFlag;

    public BackgroundTextMeasurement(final TextStyle node, final LayoutDirection constraints, final String text, final DensityScale style, final FontResolver fontResolver, final boolean measureFlag) {
        this.node = node;
        this.constraints = constraints;
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.measureFlag = measureFlag;
    }

    @Override
    public final void run() {
        // Fields are copied into locals once, and the measurement reads only these locals.
        final TextStyle node = this.node;
        final LayoutDirection constraints = this.constraints;
        final String text = this.text;
        final DensityScale style = this.style;
        final FontResolver fontResolver = this.fontResolver;
        final boolean measureFlag = this.measureFlag;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            final Snapshot current = SnapshotManager.currentSnapshot();
            final MutableSnapshot parent = (current instanceof MutableSnapshot) ? ((MutableSnapshot)current) : null;
            final MutableSnapshot snapshot;
            // Both a non-mutable current snapshot and a null nested snapshot lead to
            // IllegalStateException, so this runnable needs a mutable snapshot to be current.
            if (parent == null || (snapshot = parent.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            // measure inside a nested mutable snapshot that is applied only when measuring succeeded
            try {
                final Snapshot previous = snapshot.makeCurrent();
                try {
                    // Text style defaults are resolved against the layout direction before the
                    // intrinsics are built. The empty list is passed for both list arguments.
                    final TextStyle resolvedStyle = ComposeUtils2.resolveDefaults(node, constraints);
                    final EmptyList list = EmptyList.INSTANCE;
                    final TextIntrinsics intrinsics = new TextIntrinsics(text, resolvedStyle, list, list, fontResolver, style, measureFlag);
                    // Neither width value is used here.
                    intrinsics.computeMinWidth();
                    intrinsics.computeMaxWidth();
                }
                finally {
                    // The previous snapshot is restored even if measuring throws, so the caller's
                    // thread is not left on the nested snapshot.
                    snapshot.restoreCurrent(previous);
                }
            }
            catch (Throwable e) {
                // On failure the snapshot is disposed without being applied, and the original
                // throwable is rethrown.
                snapshot.dispose();
                throw e;
            }
            // Apply runs before dispose, and check() is called on its result.
            snapshot.apply().check();
            snapshot.dispose();
        }
        finally {
            // In the outer finally, so the trace section is closed even when creating the snapshot
            // fails.
            Trace.endSection();
        }
    }
}
