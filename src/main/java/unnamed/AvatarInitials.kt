package unnamed

/** What a [ProfileAvatar] shows when there is no photo: the owner's initials (e.g. "A"). */
data class AvatarInitials(val text: String)
