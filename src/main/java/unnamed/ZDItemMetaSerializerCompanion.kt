package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

object ZDItemMetaSerializerCompanion {
    /**
     * Polymorphic serializer for ItemRef. Subclasses and subclassSerializers are paired by
     * position, so reordering one array without the other changes which serializer a class gets.
     */
    fun serializer(): KSerializer<ItemRef> {
        return SealedClassSerializer(
            serialName = "com.zoho.zdcore.zdservice.modals.ZDItemMeta",
            baseClass = ItemRef::class,
            subclasses = arrayOf(
                Dashboard2::class,
                FolderMeta::class,
                ReportItemMeta::class,
                RecordData::class
            ),
            subclassSerializers = arrayOf(
                DashboardSerializer,
                ZDWidgetSerializer,
                ReportMetaSerializer,
                WorkspaceMetaSerializer
            ),
            classAnnotations = arrayOf(JsonIgnoreUnknownKeys()),
        )
    }
}
