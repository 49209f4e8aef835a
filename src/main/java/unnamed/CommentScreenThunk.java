/*
 * Wraps three different Compose callbacks as one four-argument Function4. Each constructor records
 * a kind tag (0, 1 or 2) and stores what it captured in the four shared Object fields, whose names
 * fit only the first kind. invoke switches on the tag, casts the fields back to the types that
 * constructor took, and forwards them with the four call arguments to one top-level function.
 * Kinds 0 and 1 cast the first two arguments to an animated scope and a navigation back-stack
 * entry. Kind 2 casts them to a lazy-list item scope and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDShowHideSelectionViewKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.navigation.NavBackStackEntry;

public final class CommentScreenThunk implements Function4 {
    public final int kind;
    public final Object presenter;
    public final Object context;
    public final Object session;
    public final Object activity;

    public CommentScreenThunk(CommentsViewPresenter presenter, Context context, androidx.navigation.NavHostController session, androidx.fragment.app.FragmentActivity activity) {
        this.kind = 0;
        this.presenter = presenter;
        this.context = context;
        this.session = session;
        this.activity = activity;
    }
    /**
     * Kind 1 keeps the done callback in the context field, so invoke reads that field back as a
     * Function3.
     */
    public CommentScreenThunk(androidx.navigation.NavHostController session, CommentsViewPresenter presenter, androidx.fragment.app.FragmentActivity activity, Function3 onDone) {
        this.kind = 1;
        this.session = session;
        this.presenter = presenter;
        this.activity = activity;
        this.context = onDone;
    }
    /**
     * Kind 2 reuses the fields differently: presenter holds the list, session the colors, context
     * the Context and activity the change callback.
     */
    public CommentScreenThunk(List items, PivotColors2 colors, Context context, Function2 onChange) {
        this.kind = 2;
        this.presenter = items;
        this.session = colors;
        this.context = context;
        this.activity = onChange;
    }
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        Object result;
        switch(this.kind) {
            case 0:
                result = CommentNavHostKt.whoCanCommentContent((CommentsViewPresenter)this.presenter, (Context)this.context, (androidx.navigation.NavHostController)this.session, (androidx.fragment.app.FragmentActivity)this.activity, (AnimatedScope)scope, (NavBackStackEntry) entry, (Composer)composer, (Integer)changed);
                break;
            case 1:
                result = CommentNavHostKt.onWhoCanCommentDone((androidx.navigation.NavHostController)this.session, (CommentsViewPresenter)this.presenter, (androidx.fragment.app.FragmentActivity)this.activity, (Function3)this.context, (AnimatedScope)scope, (NavBackStackEntry) entry, (Composer)composer, (Integer)changed);
                break;
            // Handles kind 2 and any other tag value, because only the constructors set kind.
            default:
                result = ZDShowHideSelectionViewKt.renderSelectionRow((List)this.presenter, (PivotColors2)this.session, (Context)this.context, (Function2)this.activity, (LazyItemScope)scope, (Integer)entry, (Composer)composer, (Integer)changed);
        }

        return result;
    }
}
