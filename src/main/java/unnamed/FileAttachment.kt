package unnamed

/** A file sent with a request ([com.zoho.zdcore.zdcommon.libs.ZDFileAttachment]), under the name these callers use. */
typealias FileAttachment = com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
