/*
 * Returns one of a fixed set of kotlinx.serialization serializers, chosen by the index given at
 * construction and produced only when invoke is called. The file-level Suppress allows direct use
 * of the library's internal SealedClassSerializer and ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zoho.dashboards.zdfeature.reports.components.doNothing
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer

class SerializerFactory(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Any index not listed, such as 29 or -1, gives a list of ReportSerializer2.
        return when (index) {
            0 -> BorderStyle.Companion.serializer()
            1 -> doNothing()
            2 -> ListSerializer(TableColHeaderSerializer.INSTANCE)
            // Serializer for Array<Array<Int>>: the outer ArraySerializer gets the element class
            // Array<Int>, and the inner one handles boxed Int elements.
            3 -> ArraySerializer(Array<Int>::class, ArraySerializer(Int::class, Int.serializer()))
            4 -> ListSerializer(PlainSerializer)
            5 -> MapSerializer(StringSerializer, ZDSCellColorSerializer.INSTANCE)
            6 -> ListSerializer(ListSerializer(CellTypeSerializer))
            // Odd indices 7 to 19 give a list of ZdContactModelSerializer, and even indices 8 to
            // 20 give a list of CollaboratorInfoSerializer; e.g. index 12 gives the collaborator
            // list.
            7, 9, 11, 13, 15, 17, 19 -> ListSerializer(ZdContactModelSerializer)
            8, 10, 12, 14, 16, 18, 20 -> ListSerializer(CollaboratorInfoSerializer)
            // The subclass array and the serializer array are paired by position, so their order
            // must match; each object case has no annotations.
            21 -> SealedClassSerializer("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo", AppliesToSpec::class, arrayOf(AppliesToSpec.ConversionBar::class, AppliesToSpec.Funnel::class, AppliesToSpec.Unknown::class), arrayOf(
                ObjectSerializer("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.ConversionBar", AppliesToSpec.ConversionBar, emptyArray()),
                ObjectSerializer("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.Funnel", AppliesToSpec.Funnel, emptyArray()),
                ObjectSerializer("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.Unknown", AppliesToSpec.Unknown, emptyArray())
            ), emptyArray())
            // Indices 22 to 24 give the three object serializers of index 21 one at a time.
            22 -> ObjectSerializer("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.ConversionBar", AppliesToSpec.ConversionBar, emptyArray())
            23 -> ObjectSerializer("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.Funnel", AppliesToSpec.Funnel, emptyArray())
            24 -> ObjectSerializer("com.zoho.zdcore.zdservice.report.modals.ZDConversionAppliesTo.Unknown", AppliesToSpec.Unknown, emptyArray())
            25 -> ListSerializer(Int.serializer())
            26 -> AppliesToSpec.serializer()
            27 -> ListSerializer(ZDReportSlotSerializer)
            28 -> ListSerializer(ZDWebLayoutItemSerializer)
            else -> ListSerializer(ReportSerializer2)
        }
    }
}
