/*
 * A workspace dashboard's listing record, implementing ItemRef with twenty-two properties, of
 * which only id and name have no default. The secondary constructor builds it from decoded
 * elements plus a seen bitmask: it rejects input lacking id or name, swaps null strings and null
 * tags for empty values, and passes primitive values through as given whatever their seen bit
 * says. Settings are handled by the bit alone: an unseen element 17 becomes a fresh
 * DashboardSettings2(), while a seen but null one stays null. For example, seen = 1 (only id read)
 * fails the mask check, since 1 and 3 is 1, not 3.
 */
@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A dashboard as listed in a workspace. Only [id] and [name] are required when decoding
 * ([DashboardSerializer]); every other field falls back to the default given here.
 */
@Serializable(with = DashboardSerializer::class)
data class DashboardMeta(
    override val id: Long,
    override val name: String,
    override val description: String = "",
    override val createdBy: String = "",
    override val modifiedBy: String = "",
    override val createdTime: Long = 0L,
    override val modifiedTime: Long = 0L,
    override val isShared: Boolean = false,
    override val isFavorite: Boolean = false,
    override val sharedBy: String = "",
    override val orgId: Long = 0L,
    val wid: Long = 0L,
    val folderId: Long = 0L,
    val hasAdminPermission: Boolean = false,
    override val lastAccessedTime: Long = 0L,
    val isGlobalUFEnabled: Boolean = false,
    val isGlobalValueUFEnabled: Boolean = false,
    val settings: DashboardSettings2? = DashboardSettings2(),
    val zuid: Long = 0L,
    val isUserPhotoExist: Boolean = false,
    val lastUpdatedAt: Long = 0L,
    override val tags: List<String> = emptyList(),
) : ItemRef {

    /**
     * Builds a dashboard from decoded elements: bit n of [seen] is set when element n was read.
     * A missing id or name fails with MissingFieldException; any other missing element takes its
     * default.
     */
    constructor(
        seen: Int,
        id: Long,
        name: String?,
        description: String?,
        createdBy: String?,
        modifiedBy: String?,
        createdTime: Long,
        modifiedTime: Long,
        isShared: Boolean,
        isFavorite: Boolean,
        sharedBy: String?,
        orgId: Long,
        wid: Long,
        folderId: Long,
        hasAdminPermission: Boolean,
        lastAccessedTime: Long,
        isGlobalUFEnabled: Boolean,
        isGlobalValueUFEnabled: Boolean,
        settings: DashboardSettings2?,
        zuid: Long,
        isUserPhotoExist: Boolean,
        lastUpdatedAt: Long,
        tags: List<String>?,
    ) : this(
        id = id,
        name = name.also { if (seen and 3 != 3) throwMissingFieldException(seen, 3, DashboardSerializer.descriptor) }!!,
        description = description ?: "",
        createdBy = createdBy ?: "",
        modifiedBy = modifiedBy ?: "",
        createdTime = createdTime,
        modifiedTime = modifiedTime,
        isShared = isShared,
        isFavorite = isFavorite,
        sharedBy = sharedBy ?: "",
        orgId = orgId,
        wid = wid,
        folderId = folderId,
        hasAdminPermission = hasAdminPermission,
        lastAccessedTime = lastAccessedTime,
        isGlobalUFEnabled = isGlobalUFEnabled,
        isGlobalValueUFEnabled = isGlobalValueUFEnabled,
        settings = if (seen and (1 shl 17) != 0) settings else DashboardSettings2(),
        zuid = zuid,
        isUserPhotoExist = isUserPhotoExist,
        lastUpdatedAt = lastUpdatedAt,
        tags = tags ?: emptyList(),
    )

    /**
     * childSerializers lists the element serializers in primary-constructor order: index 0 is id
     * and 1 is name, the two bits that mask 3 checks, and index 17 is settings, read with
     * ZDDashboardSettingsSerializer and matched by the 1 shl 17 test in the secondary constructor.
     * Keeping this array, the constructor's parameter order and those bit positions aligned is
     * what makes a seen bit refer to the right field; inserting a property anywhere but the end
     * shifts every later index.
     */
    companion object {
        /** The serializer of each element, by element index, made on first use. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Boolean.serializer() },
            lazy { Long.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { ZDDashboardSettingsSerializer },
            lazy { Long.serializer() },
            lazy { Boolean.serializer() },
            lazy { Long.serializer() },
            lazy { ListSerializer(String.serializer()) },
        )
    }
}
