/*
 * Wraps seven untyped arguments and a case index in a no-argument function, so that a call can be
 * built now and run later. When invoked, case 0 casts the arguments to the comment-click types and
 * calls handleCommentClick. Any other index casts them for handleTableMoreOption. Each argument
 * slot must hold the type its case expects, or the cast throws ClassCastException.
 */
package unnamed

import android.content.Context
import com.zoho.dashboards.comments.CommentViewActions
import com.zoho.dashboards.comments.views.commentitem.CommentListItemState
import com.zoho.dashboards.comments.views.commentitem.handleCommentClick
import com.zoho.dashboards.reportView.viewHandlers.table.handleTableMoreOption
import kotlin.jvm.internal.Ref.LongRef

class DeferredCall3(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Only the exact value 0 selects the comment branch; 1, -1 or any other index falls
            // through to the table branch.
            0 -> handleCommentClick(
                arg0 as CommentListItemState,
                arg1 as (Any?, Any?) -> Unit,
                arg2 as LongRef,
                arg3 as LongRef,
                arg4 as CommentViewActions,
                arg5 as StateHolder<Boolean>,
                arg6 as StateHolder<Boolean>
            )
            else -> handleTableMoreOption(
                arg0 as TableMoreOption,
                arg1 as TableReportState,
                arg2 as TableDataSource,
                arg3 as Context,
                arg4 as () -> Unit,
                arg5 as ColumnDef,
                arg6 as (Int) -> Unit
            )
        }
    }
}
