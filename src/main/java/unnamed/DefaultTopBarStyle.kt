package unnamed

/** A screen's top bar style ([ZDTopBarStyle.Default]), under the name the trash and workspace screens use. */
val DefaultTopBarStyle: ZDTopBarStyle get() = ZDTopBarStyle.Default
