/*
 * A URL link annotation holding the url with an optional CornerRadii style and
 * UpdateCompleteListener action, which the base-class getters return. Equality and hashing cover
 * all three fields.
 */
package unnamed

import java.util.Objects

class UrlLinkAnnotation(val url: String, private val style: CornerRadii? = null, private val action: UpdateCompleteListener? = null) : LinkAnnotationBase() {

    override fun getAction(): UpdateCompleteListener? {
        return this.action
    }

    override fun getStyle(): CornerRadii? {
        return this.style
    }

    override fun equals(other: Any?): Boolean {
        val that = other as? UrlLinkAnnotation ?: return false
        return this === that || Objects.equals(this.url, that.url) && Objects.equals(this.style, that.style) && Objects.equals(this.action, that.action)
    }

    override fun hashCode(): Int {
        return (this.url.hashCode() * 31 + (this.style?.hashCode() ?: 0)) * 31 + (this.action?.hashCode() ?: 0)
    }

    /**
     * Prints only the url, so two unequal annotations with the same url print alike.
     */
    override fun toString(): String {
        return "LinkAnnotation.Url(url=${this.url})"
    }
}
