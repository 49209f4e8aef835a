package unnamed

import kotlinx.serialization.KSerializer

/** The companion of [SharePermissionSet] (a Java class): hands out its serializer. */
class SharePermissionSetCompanion {
    fun serializer(): KSerializer<SharePermissionSet> = SharePermissionSetSerializer
}
