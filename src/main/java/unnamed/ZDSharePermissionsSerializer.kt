package unnamed

/** The share-permissions serializer under the name ZDSharedInfoSerializer uses: [SharePermissionSetSerializer]. */
typealias ZDSharePermissionsSerializer = SharePermissionSetSerializer
