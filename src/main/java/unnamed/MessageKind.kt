package unnamed

/** The kind of a row in a comment thread (a comment, a date separator, the "new" marker), under the name these callers use. */
typealias MessageKind = com.zoho.zdcore.comment.datamodals.CommentItemInfo.ItemType
