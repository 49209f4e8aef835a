/*
 * Builds an AnnotatedTextSource one RichTextSegment at a time, each with its text, a list of
 * LinkAction styles and an optional ClickAction. The helpers choose the styles: colored text gets
 * a HexColor plus DefaultSpec when bold, and plain text gets DefaultSpec plus BoldSpanStyle when
 * clickable. Resource strings get no style. toItemList copies the list, so later appends do not
 * change a returned source.
 */
package unnamed

class ItemList {
    val configurations: ArrayList<TextSpanItem>

    constructor(source: AnnotatedTextSource) {
        // Copies source.items, so appends here leave the source's list untouched.
        val segments = ArrayList(source.items)
        this.configurations = segments
    }

    // Kind 1 starts from the items of a new AnnotatedTextSource, any other kind starts empty.
    constructor(kind: Int) {
        if (kind == 1) {
            this.configurations = ArrayList(AnnotatedTextSource().items)
        } else {
            this.configurations = java.util.ArrayList<TextSpanItem>()
        }
    }

    fun appendItem(text: String, configs: List<LinkAction> = emptyList(), listener: ClickAction? = null) {
        configurations.add(RichTextSegment(text, configs, listener))
    }

    fun addPlain(text: String, listener: ClickAction?) {
        if (listener == null) {
            appendItem(text, listOf(DefaultSpec.instance), listener)
        } else {
            appendItem(text, listOf(DefaultSpec.instance, BoldSpanStyle.instance), listener)
        }
    }

    fun addColored(text: String,color: String, isBold: Boolean, listener: ClickAction?) {
        val configurations = ArrayList<LinkAction>()
        configurations.add(HexColor(color))
        if (isBold){
            configurations.add(DefaultSpec.instance)
        }
        appendItem(text, configurations, listener)
    }

    fun addErrorMessage(text: String, listener: ClickAction? = null, isBold: Boolean = false) {
        addColored(text, "#FF2929",isBold, listener)
    }

    fun addSuccessMessage(text: String, listener: ClickAction? = null,isBold: Boolean = false) {
        addColored(text, "#5CC083",isBold, listener)
    }

    fun addResourceString(id: NotificationText) {
        // Reads the string through the application-wide context, so
        // AppContextHolder.applicationContext must be set before this is called.
        val string = AppContextHolder.applicationContext.getString(id.resId)
        appendItem(string)
    }

    fun toItemList(): AnnotatedTextSource {
        return AnnotatedTextSource(configurations.toList())
    }
}
