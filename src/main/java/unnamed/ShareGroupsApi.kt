package unnamed

/** [FolderRepository] in its contacts role (fetchContacts: users and groups), as the share producer's groups API. */
typealias ShareGroupsApi = FolderRepository
