/*
 * Serializable pair of a label string and its DataMeta, with a Companion object for serializer
 * access.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChartLabelInfo {

    public static final ChartPropsCompanion Companion = new ChartPropsCompanion();

    public final String label;

    public final DataMeta meta;

    public ChartLabelInfo(int i, String str, DataMeta dataMeta) {
        // Both mask bits are required: mask 1 gives 1 & 3 = 1, so the missing-field error is
        // raised.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ReportResponseMetaSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = str;
        this.meta = dataMeta;
    }
}
