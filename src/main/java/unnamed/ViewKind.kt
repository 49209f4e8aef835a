package unnamed

/** The screen kind that feature checks are scoped to, under the name the zdapp contract uses: [com.zoho.zdcommon.View]. */
typealias ViewKind = com.zoho.zdcommon.View
