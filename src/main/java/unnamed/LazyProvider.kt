/*
 * One function-object class whose invoke chooses what to produce from the index fixed at
 * construction. It can produce list serializers, enum and sealed-class serializers, serializers
 * for singleton objects, default callback objects, two values read from ZDHomeActivity, or Unit.
 * For indices that call a constructor, each invoke builds a new instance, and this class keeps no
 * cache.
 */
package unnamed

import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import kotlinx.serialization.SealedClassSerializer
import com.zoho.dashboards.zdapp.home.ZDHomeActivity
import com.zoho.zdcore.zddatabase.ZDGalleryDatabase_Impl
import kotlinx.serialization.KSerializer

/**
 * Lazily provides serializers and default callbacks, selected by [index].
 */
class LazyProvider(@JvmField val index: Int) : () -> Any? {

    /**
     * The database argument is ignored; only index is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(database: ZDGalleryDatabase_Impl, index: Int) : this(index)

    override fun invoke(): Any? {
        when (index) {
            // Indices 0, 16, 17, 18 and 28, and any index not listed, return Unit rather than
            // null. Index 3 always returns null.
            0 -> return Unit
            1 -> return ElementListSerializer(FolderApiItem.serializer(), 0)
            2 -> return ElementListSerializer(StringSerializer, 0)

            3 -> {
                // Only reads the shared instance; this provider yields no value.
                ValueFormatters.instance
                return null
            }
            // Built from values(), so the element order follows the enum's declaration order.
            4 -> return ZDFormatValueType.values().let { values ->
                EnumArraySerializer(
                    values,
                    "com.zoho.zdcore.zdformatters.ZDFormatValueType"
                )
            }
            // The subclass array and the serializer array are paired by position, so Height, None
            // and Width must appear in the same order in both.
            5 -> return SealedClassSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle",
                ZDFunnelStyle::class,
                arrayOf(ZDFunnelStyle.Height::class, ZDFunnelStyle.None::class, ZDFunnelStyle.Width::class),
                arrayOf<KSerializer<out ZDFunnelStyle>>(
                    ConstantSerializer(
                        "com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.Height",
                        ZDFunnelStyle.Height,
                        emptyArray()
                    ),
                    ConstantSerializer(
                        "com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.None",
                        ZDFunnelStyle.None,
                        emptyArray()
                    ),
                    ConstantSerializer(
                        "com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.Width",
                        ZDFunnelStyle.Width,
                        emptyArray()
                    )
                )
            )
            // Indices 6 to 8 return the same object serializers that index 5 uses, as separate
            // instances.
            6 -> return ConstantSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.Height",
                ZDFunnelStyle.Height,
                emptyArray()
            )

            7 -> return ConstantSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.None",
                ZDFunnelStyle.None,
                emptyArray()
            )

            8 -> return ConstantSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDFunnelStyle.Width",
                ZDFunnelStyle.Width,
                emptyArray()
            )

            // Index 9 wraps JsonValueSerializer in the same list serializer used by indices 1, 2,
            // 14, 15 and 20 to 22.
            9 -> return ElementListSerializer(JsonValueSerializer, 0)
            // Indices 10 to 13 return a new default callback object on each call.
            10 -> return DefaultActions(0)
            11 -> return DefaultCallbacks(0)
            12 -> return DefaultHandlers(0)
            13 -> return DefaultListener()
            14 -> return ElementListSerializer(GlobalItemSerializer, 0)
            15 -> return ElementListSerializer(GlobalMoveSerializer, 0)
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            // Returns the companion serializer of ZDHeatMapType. Index 23 instead builds a sealed
            // serializer directly.
            19 -> return ZDHeatMapType.serializer()
            20 -> return ElementListSerializer(HeatMapValueSerializer, 0)
            21 -> return ElementListSerializer(HeatMapValueSerializer, 0)
            22 -> return ElementListSerializer(StringSerializer, 0)
            // The two data-free subtypes get constant serializers, and HeatMapTypeData gets
            // HeatMapTypeDataSerializer. They are paired by position with the Continuous,
            // Discrete, HeatMapTypeData class order.
            23 -> return SealedClassSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType",
                ZDHeatMapType::class,
                arrayOf(ZDHeatMapType.Continuous::class, ZDHeatMapType.Discrete::class, HeatMapTypeData::class),
                arrayOf<KSerializer<out ZDHeatMapType>>(
                    ConstantSerializer(
                        "com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType.Continuous",
                        ZDHeatMapType.Continuous,
                        emptyArray()
                    ),
                    ConstantSerializer(
                        "com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType.Discrete",
                        ZDHeatMapType.Discrete,
                        emptyArray()
                    ),
                    HeatMapTypeDataSerializer
                )
            )
            24 -> return ConstantSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType.Continuous",
                ZDHeatMapType.Continuous,
                emptyArray()
            )
            25 -> return ConstantSerializer(
                "com.zoho.zdcore.zdservice.report.modals.ZDHeatMapType.Discrete",
                ZDHeatMapType.Discrete,
                emptyArray()
            )
            // Indices 26 and 27 call the static methods on every invoke, so the value is read when
            // invoked, not when the provider is created.
            26 -> return ZDHomeActivity.getDashboardDomain()
            27 -> return ZDHomeActivity.getActiveOrgList()
            28 -> return Unit
            else -> return Unit
        }
    }
}
