package com.zoho.dashboards.comments

object CommentConstants {
    const val COMMENT_MAX_CHARACTER = 4900
    /**
     * Decimal kilobytes, so 1000 bytes and not 1024.
     */
    const val KB_CONVERTER_CONSTANT : Int = 1000
    /// The max size that is being allowed in KB.
    const val MAX_SIZE_IN_KB: Int =  5 * KB_CONVERTER_CONSTANT // Currently 5000 KB

    const val LONG_HYPHEN_CONSTANT : String  = "\u2e3b"
}
