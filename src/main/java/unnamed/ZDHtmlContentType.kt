package unnamed

/** The kind of an HTML content block (blockTypeOf reads it from the block's type): how ZDHtmlContent renders it. */
enum class ZDHtmlContentType {
    Title,
    Deleted,
    Html,
    Paragraph,
    Embed,
    Image,
}
