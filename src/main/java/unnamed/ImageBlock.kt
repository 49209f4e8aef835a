/*
 * Markdown block that carries an image URL string and its alt text.
 */
package unnamed

data class ImageBlock(val urlString: String, val altText: String) : MarkdownBlock()
