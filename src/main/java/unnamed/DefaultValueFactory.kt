/*
 * Supplies one default value per integer slot. The index fixed at construction picks a branch in
 * invoke, and that branch builds or fetches the value again on each call. Most slots create a
 * fresh object per call, such as sizes, pairs, serializers or a random UUID. A few read a holder
 * field and return a constant, and two slots throw instead of returning. Any index outside 0–28,
 * negatives included, builds a sealed-type serializer.
 */
package unnamed

import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.zdfeature.reports.utils.emptyClickAction
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

class DefaultValueFactory(val index: Int) : Function0<Any?> {
    /**
     * The owner argument is accepted and dropped; only index is kept.
     */
    constructor(owner: FactoryOwner?, index: Int) : this(index)

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // The value read from the holder is discarded, and this slot always returns true;
                // slots 12, 14, 15, 16, 18 and 20 follow the same read-then-constant pattern.
                FlagHolder.local
                true
            }
            1 -> DpValue(48.0f)
            2 -> Unit
            3 -> Unit
            4 -> ElementListSerializer(SerializerHolder.INSTANCE, 0)
            5 -> ValueHolderB.DEFAULT
            6 -> ValueHolderE.DEFAULT
            7 -> ValueHolderC.DEFAULT
            8 -> ValueHolderF.DEFAULT
            9 -> ValueHolderD.DEFAULT
            10 -> ComposerNodeSetter(3)
            11 -> IntPair(0, 0)
            12 -> {
                LocalHolderA.local
                null
            }
            // Slots 13 and 17 have no default and fail with IllegalStateException whenever
            // invoked.
            13 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            14 -> {
                LocalHolderB.local
                null
            }
            15 -> {
                LocalHolderC.local
                null
            }
            16 -> {
                LocalHolderD.local
                ValueConstants.defaultValue
            }
            17 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            18 -> {
                LocalHolderE.local
                null
            }
            19 -> ComposerNodeSetter(2)
            20 -> {
                LocalHolderF.local
                false
            }
            21 -> LocalHolderG.value
            // A new UUID is generated on every call rather than cached.
            22 -> UUID.randomUUID()
            23 -> emptyClickAction()
            24 -> MoreOptionUtils.createDefault()
            25 -> {
                // cancelScope runs on the new scope before it is returned, so callers only ever
                // get it in its post-cancel state.
                val scope = CoroutineScopes.createScope(EmptyCoroutineContext)
                CoroutineScopes.cancelScope(scope, null)
                scope
            }
            26 -> SerializableItem.serializer()
            27 -> ElementListSerializer(ShareViewModalSerializer.INSTANCE, 0)
            28 -> ElementListSerializer(ItemMetaSerializer.INSTANCE, 0)
            else -> {
                // The subclass and serializer arrays are paired by position, so both must keep the
                // same eight entries in the same order; adding a subclass means adding its
                // serializer at the matching index.
                val baseClass = NotificationMeta::class
                val subclasses = arrayOf<KClass<*>>(
                    AddedMeta::class, CommentMeta::class, ItemMeta::class, MigrationMeta::class,
                    PermissionMeta::class, PreviousRoleData::class, ShareMeta::class, TransferMeta::class
                )
                val permissionSerializer = PermissionMeta.serializer()
                val serializers = arrayOf<Serializer<*>>(
                    AddedMetaSerializer.INSTANCE, CommentMetaSerializer.INSTANCE, ItemMetaSerializer.INSTANCE,
                    MigrationMetaSerializer.INSTANCE, permissionSerializer, PreviousRoleDataSerializer.INSTANCE,
                    ShareMetaSerializer.INSTANCE, TransferMetaSerializer.INSTANCE
                )
                val annotations = arrayOf<Annotation>()
                SealedTypeSerializer(
                    "com.zoho.zdcore.notification.NotificationMeta",
                    baseClass, subclasses, serializers, annotations
                )
            }
        }
    }
}
