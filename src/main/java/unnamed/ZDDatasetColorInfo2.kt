package unnamed

data class ZDDatasetColorInfo2(val dataColor: Color4, val darkColor: Color4, val lightColor: Color4) {
    /**
     * The printed name is ZDDatasetColorInfo, without the trailing 2.
     */
    override fun toString(): String =
        "ZDDatasetColorInfo(dataColor=$dataColor, darkColor=$darkColor, lightColor=$lightColor)"
}
