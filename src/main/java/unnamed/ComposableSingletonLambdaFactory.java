/*
 * Maps an integer id to one of thirty fixed composable bodies so that a single Function2 class can
 * stand in for many separate lambdas. The caller picks a target by the id given at construction,
 * and each invoke call passes the Composer and the changed-flags value straight through to that
 * target. The object holds no state beyond the id, so one instance can be invoked any number of
 * times and always reaches the same target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.export.ComposableSingletons$ExportViewKt;
import com.zoho.dashboards.zdfeature.filter.ui.ComposableSingletons$FilterCapsuleBarKt;
import com.zoho.dashboards.zdfeature.filter.ui.ComposableSingletons$FilterCapsuleKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.ComposableSingletons$DateRangeFilterEditorKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.ComposableSingletons$FilterEditorSheetKt;

import kotlin.jvm.functions.Function2;

/**
 * Each instance is bound to one target for its whole life because the id is final and the switch
 * reads nothing else.
 */
public final class ComposableSingletonLambdaFactory implements Function2 {
    /**
     * Valid ids run from 0 to 28 for explicitly listed targets. Every other value falls to the
     * default branch.
     */
    public final int id;

    public ComposableSingletonLambdaFactory(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // The order of the cases does not follow the order of the method names. For example, id 3
        // calls FilterCapsuleBarKt.b while id 4 calls FilterCapsuleBarKt.a, so renumbering or
        // reordering the cases changes which body each existing caller reaches.
        switch (this.id) {
            case 0:
                return ComposableSingletons$DateRangeFilterEditorKt.d(composer, changed);
            case 1:
                return ComposableSingletons$DateRangeFilterEditorKt.c(composer, changed);
            case 2:
                return ComposableSingletons$ExportViewKt.a(composer, changed);
            case 3:
                return ComposableSingletons$FilterCapsuleBarKt.b(composer, changed);
            case 4:
                return ComposableSingletons$FilterCapsuleBarKt.a(composer, changed);
            case 5:
                return ComposableSingletons$FilterCapsuleBarKt.d(composer, changed);
            case 6:
                return ComposableSingletons$FilterCapsuleBarKt.c(composer, changed);
            case 7:
                return ComposableSingletons$FilterCapsuleKt.c(composer, changed);
            case 8:
                return ComposableSingletons$FilterCapsuleKt.q(composer, changed);
            case 9:
                return ComposableSingletons$FilterCapsuleKt.u(composer, changed);
            case 10:
                return ComposableSingletons$FilterCapsuleKt.i(composer, changed);
            case 11:
                return ComposableSingletons$FilterCapsuleKt.s(composer, changed);
            case 12:
                return ComposableSingletons$FilterCapsuleKt.t(composer, changed);
            case 13:
                return ComposableSingletons$FilterCapsuleKt.k(composer, changed);
            case 14:
                return ComposableSingletons$FilterCapsuleKt.j(composer, changed);
            case 15:
                return ComposableSingletons$FilterCapsuleKt.b(composer, changed);
            case 16:
                return ComposableSingletons$FilterCapsuleKt.f(composer, changed);
            case 17:
                return ComposableSingletons$FilterCapsuleKt.e(composer, changed);
            case 18:
                return ComposableSingletons$FilterCapsuleKt.m(composer, changed);
            case 19:
                return ComposableSingletons$FilterCapsuleKt.h(composer, changed);
            case 20:
                return ComposableSingletons$FilterCapsuleKt.p(composer, changed);
            case 21:
                return ComposableSingletons$FilterCapsuleKt.l(composer, changed);
            case 22:
                return ComposableSingletons$FilterCapsuleKt.d(composer, changed);
            case 23:
                return ComposableSingletons$FilterCapsuleKt.g(composer, changed);
            case 24:
                return ComposableSingletons$FilterCapsuleKt.n(composer, changed);
            case 25:
                return ComposableSingletons$FilterCapsuleKt.r(composer, changed);
            case 26:
                return ComposableSingletons$FilterCapsuleKt.o(composer, changed);
            case 27:
                return ComposableSingletons$FilterEditorSheetKt.h(composer, changed);
            case 28:
                return ComposableSingletons$FilterEditorSheetKt.d(composer, changed);
            // Id 29, any negative id and any id above 29 all land here, so an out-of-range id
            // silently runs this body instead of throwing.
            default:
                return ComposableSingletons$FilterEditorSheetKt.g(composer, changed);
        }
    }
}
