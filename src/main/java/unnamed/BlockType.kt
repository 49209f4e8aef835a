package unnamed

/** A content block's kind (Deleted, Html, Paragraph, Embed, Image, Title): the HTML content type ZDHtmlContent draws. */
typealias BlockType = ZDHtmlContentType
