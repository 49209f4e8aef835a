package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.sqlite.SQLiteConnection

/**
 * One-argument callbacks over a captured string, chosen by kind: 6 deletes the sign-in kit's token_db rows of
 * the user [argument] (ClearCacheRequest, OAuthFlow.clearAccountCache), 7 is an icon's semantics
 * (content description [argument], role Image; TextLabelKt), 13 prefixes a line with the indent [argument]
 * (TextIndentUtils.indentLines). Each kind casts its parameter to its own receiver type.
 */
class Callback4(private val argument: String?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            6 -> {
                // A null user binds NULL and matches no row; the statement is closed on every path.
                val stmt = (p as SQLiteConnection).prepare("DELETE FROM token_db WHERE zuid = ?")
                try {
                    if (argument == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindText(1, argument)
                    }
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return null
            }
            7 -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = argument!!
                receiver.role = Role.Image
                return Unit
            }
            else -> {
                // A blank line keeps its own whitespace unless it is shorter than the indent.
                val line = p as String
                val indent = argument!!
                return when {
                    line.isBlank() -> if (line.length < indent.length) indent else line
                    else -> indent + line
                }
            }
        }
    }
}
