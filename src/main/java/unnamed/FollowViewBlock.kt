/*
 * A markdown block carrying nested blocks and an untyped list of questions.
 */
package unnamed

data class FollowViewBlock(        val blocks: List<MarkdownBlock>,
                               val questions: java.util.ArrayList<Any>
) : MarkdownBlock() {
}
