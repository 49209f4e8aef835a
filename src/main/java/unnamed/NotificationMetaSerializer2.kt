/*
 * Builds the sealed-class serializer for NotificationMeta. Subclasses and serializers are paired
 * by position, so the two arrays must stay the same length and in the same order. PreviousRole
 * gets an enum serializer built in place, with names "1", "2", "3" and a null fourth entry. No
 * class annotations are passed.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import com.zoho.zdcore.notification.NotificationMeta
import com.zoho.zdcore.notification.PreviousRole
import com.zoho.zdcore.notification.PreviousRoleData

object NotificationMetaSerializer2 {
    /**
     * Each call builds a new serializer instance.
     */
    fun serializer(): KSerializer<NotificationMeta> {
        return SealedClassSerializer(
            "com.zoho.zdcore.notification.NotificationMeta",
            NotificationMeta::class,
            arrayOf(
                AlertMeta::class, CommentMeta::class, InviteMeta::class, MigrationMeta::class,
                PreviousRole::class, PreviousRoleData::class, ShareMeta::class, SyncMeta::class
            ),
            arrayOf(
                AlertMetaSerializer, CommentMetaSerializer, InviteMetaSerializer, MigrationMetaSerializer,
                createMarkedEnumSerializer(
                    "com.zoho.zdcore.notification.PreviousRole",
                    PreviousRole.values(),
                    arrayOf("1", "2", "3", null),
                    arrayOf<Array<Annotation>?>(null, null, null, null),
                ),
                PreviousRoleDataSerializer, ShareMetaSerializer, SyncMetaSerializer
            ),
            arrayOf(),
        )
    }
}
