package unnamed;

import java.util.List;

import com.zoho.zdcore.zdtable.modal.ZDPivotModal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

// Not annotated @Serializable: on a Java superclass the Kotlin plugin crashes compiling Row / Column (it looks for the
// serializable constructor a Kotlin class would have). Its serializer stays the explicit one its Companion hands out.
public abstract class SwipeDirection extends PlatformStatus {
    public static final SwipeDirectionCompanion Companion = new SwipeDirectionCompanion();
    /**
     * Built lazily in PUBLICATION mode: threads may race to build it, but all see the one
     * published value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (kotlin.jvm.functions.Function0) () -> new kotlinx.serialization.SealedClassSerializer("com.zoho.zdcore.zdtable.pivot.ZDPivotShowHideConfigs.Options", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SwipeDirection.class), new kotlin.reflect.KClass[]{kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Column.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Row.class)}, new kotlinx.serialization.KSerializer[]{Column.Companion.serializer(), Row.Companion.serializer()}));

    public abstract List<ZDPivotModal.SubTotalConfig.Position> getPositionList();

    public abstract ZDPivotModal.SubTotalConfig.Position getDefaultPosition();

    public abstract TextAxisConfig getAxis();

    /** The row draws its bottom separator when true; Row and Column keep it in the flag isEnabled reports. */
    public final boolean hasSeparator() {
        return isEnabled();
    }

    /**
     * Row allows right, left or hide, and Column allows bottom, top or hide, in that order. Any
     * other subclass reaches the no-match error call.
     */
    public final List<ZDPivotModal.SubTotalConfig.Position> getAllowedPositions() {
        List<ZDPivotModal.SubTotalConfig.Position> positionList;
        if (this instanceof Row) {
            positionList = kotlin.collections.CollectionsKt.listOf(new ZDPivotModal.SubTotalConfig.Position[]{ZDPivotModal.SubTotalConfig.Position.RIGHT, ZDPivotModal.SubTotalConfig.Position.LEFT, ZDPivotModal.SubTotalConfig.Position.HIDE});
        } else if (this instanceof Column) {
            positionList = kotlin.collections.CollectionsKt.listOf(new ZDPivotModal.SubTotalConfig.Position[]{ZDPivotModal.SubTotalConfig.Position.BOTTOM, ZDPivotModal.SubTotalConfig.Position.TOP, ZDPivotModal.SubTotalConfig.Position.HIDE});
        } else {
            Errors.noWhenBranchMatched();
            positionList = null;
        }
        return positionList;
    }
}
