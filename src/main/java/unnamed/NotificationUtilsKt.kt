/*
 * Builds notification text as segments tagged with named colour roles. It can also split body
 * segments around a pattern or join pieces with a newline. The splitting and joining functions
 * build a new AnnotatedTextSource from their inputs' children.
 */
package unnamed

/**
 * replaceInText compares against this list by equality, so only segments built with exactly these
 * styles, such as those from bodyOnly, are searched.
 */
val bodyFieldList: List<LinkAction> = listOf(SemanticColor("zd_notification_body"))

fun bodyWithRole(text: String): AnnotatedTextSource {
  val builder = ItemList(1)
  builder.appendItem(text, listOf(DefaultSpec.instance, SemanticColor("zd_notification_body")))
  return builder.toItemList()
}

// Replaces every occurrence of pattern inside plain body segments with a segment
// carrying the styles and tag of link
fun replaceInText(
  `in`: AnnotatedTextSource,
  pattern: String,
  link: LinkSegment
): AnnotatedTextSource {
  // An empty pattern would match at every position and never move index forward.
  if (pattern.isEmpty()) return `in`

  val spans = mutableListOf<TextSpanItem>()
  `in`.children.forEach { span ->
    if (span !is RichTextSegment ||
        span.styles != bodyFieldList ||
        !StringUtils.contains(span.text, pattern, false)
    ) {
      spans.add(span)
      return@forEach
    }

    val value = span.text
    var index = 0
    // For example, value "a-b-c" with pattern "-" gives a, link "-", b, link "-", c. When the text
    // ends with the pattern, no empty tail is added.
    while (index < value.length) {
      val hit = StringUtils.indexOf(value, pattern, index)
      if (hit < 0) {
        if (index < value.length) spans.add(RichTextSegment(value.substring(index), span.styles))
        break
      }
      if (hit > index) spans.add(RichTextSegment(value.substring(index, hit), span.styles))
      spans.add(RichTextSegment(pattern, link.styles, link.clickAction))
      index = hit + pattern.length
    }
  }
  return AnnotatedTextSource(spans)
}

/**
 * Suffixes are tried in argument order and the first match wins. Returns null when none match.
 */
fun firstMatchingSuffix(value: String, vararg suffixes: String): String? =
    suffixes.firstOrNull { value.endsWith(it) }

fun primaryText(text: String): LinkSegment {
  return LinkSegment(
      text,
      listOf(
          DefaultSpec.instance,
          SemanticColor("zd_notification_primary")))
}

fun roleText(text: String): LinkSegment {
  return LinkSegment(
      text,
      listOf(
          SemanticColor("zd_notification_role")))
}

fun appendNewline(
    head: AnnotatedTextSource,
    tail: AnnotatedTextSource,
): AnnotatedTextSource {
  val spans = AnnotatedTextSource().children.toMutableList()
  // The separator is a single "\n" segment with DefaultSpec (plain text) and no tag.
  spans.add(
      RichTextSegment(
          "\n",
          listOf(
              DefaultSpec.instance),
          null))
  return concatRichText(
      head,
      AnnotatedTextSource(spans.toList()),
      tail)
}

fun bodyOnly(text: String): AnnotatedTextSource {
  val builder = ItemList(1)
  builder.appendItem(text, bodyFieldList)
  return builder.toItemList()
}

fun concatRichText(vararg parts: AnnotatedTextSource): AnnotatedTextSource =
    AnnotatedTextSource(parts.flatMap { it.children })
