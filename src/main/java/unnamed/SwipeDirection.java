package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable
public abstract class SwipeDirection extends PlatformStatus {
    public static final SwipeDirectionCompanion Companion = new SwipeDirectionCompanion();
    /**
     * Built lazily in PUBLICATION mode: threads may race to build it, but all see the one
     * published value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChartSerializerFactory(3));

    public abstract List<AxisPosition> getPositionList();

    public abstract AxisPosition getDefaultPosition();

    public abstract TextAxisConfig getAxis();

    /**
     * Row allows right, left or hide, and Column allows bottom, top or hide, in that order. Any
     * other subclass reaches the no-match error call.
     */
    public final List<AxisPosition> getAllowedPositions() {
        List<AxisPosition> positionList;
        if (this instanceof Row) {
            positionList = kotlin.collections.CollectionsKt.listOf(new AxisPosition[]{AxisPosition.RIGHT, AxisPosition.LEFT, AxisPosition.HIDE});
        } else if (this instanceof Column) {
            positionList = kotlin.collections.CollectionsKt.listOf(new AxisPosition[]{AxisPosition.BOTTOM, AxisPosition.TOP, AxisPosition.HIDE});
        } else {
            Errors.noWhenBranchMatched();
            positionList = null;
        }
        return positionList;
    }
}
