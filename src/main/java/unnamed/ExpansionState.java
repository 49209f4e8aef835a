/*
 * Keeps a panel's visibility as two observable Compose flags, visible and hiding, alongside a set
 * of animated transform values. setVisible is the way to change visibility, because it keeps
 * hiding in step: hiding becomes true only on a change from visible to hidden. transitionState
 * holds observable copies of scale, size and color, each with its own running flag. The plain
 * fields hold the same starting values for direct reads.
 */
package unnamed;

import kotlin.time.MonotonicTimeSource;
import androidx.compose.runtime.MutableState;

public final class ExpansionState {
    public final MutableState visible;
    public final MutableState hiding;
    public final AnimationValues transitionState;
    public final long startTime;
    public Animatable3 job;
    public long color;
    public long size;
    public long offset;
    public float scaleX;
    public float scaleY;

    public ExpansionState() {
        Boolean initial = Boolean.FALSE;
        this.visible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.hiding = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Every animated property starts as not running. Both scales start at 1.0, size at
        // TransformOrigin.Center and color at BoxedIntValue.UNSET.
        AnimationValues values = new AnimationValues();
        Boolean inactive = Boolean.FALSE;
        values.scaleXRunning = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(inactive, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        values.scaleX = new FloatStateHolder(1.0F);
        values.scaleYRunning = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(inactive, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        values.scaleY = new FloatStateHolder(1.0F);
        values.sizeRunning = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(inactive, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        long initialSize = TransformOrigin.Center;
        values.size = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new TransformOrigin(initialSize), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        values.colorRunning = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(inactive, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        long initialColor = BoxedIntValue.UNSET;
        values.color = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new BoxedIntValue(initialColor), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.transitionState = values;
        // startTime is taken once, when the state is built, and never changes afterwards.
        this.startTime = MonotonicTimeSource.a();
        // The plain fields start at the same values as transitionState, with offset at zero.
        this.color = BoxedIntValue.UNSET;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.size = TransformOrigin.Center;
        this.offset = 0L;
    }

    public final boolean isHiding() {
        return (Boolean) this.hiding.getValue();
    }

    public final boolean isVisible() {
        return (Boolean) this.visible.getValue();
    }

    public final void setVisible(boolean value) {
        // Trace: with visible true, passing false sets hiding true; passing true clears hiding;
        // with visible false, passing false leaves hiding as it was.
        boolean visible = (Boolean) this.visible.getValue();
        // Going from visible to hidden starts the hiding phase; showing again ends it
        if (visible && !value) {
            this.hiding.setValue(true);
        } else if (value) {
            this.hiding.setValue(false);
        }
        this.visible.setValue(value);
    }
}
