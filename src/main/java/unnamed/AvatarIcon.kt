package unnamed

/** Which avatar a share row shows: a group's or a single user's (ZDShareApplyPermissionsScreen picks by isGroupShare). */
enum class AvatarIcon {
    Group,
    User
}
