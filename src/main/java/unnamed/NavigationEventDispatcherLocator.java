/*
 * Finds the NavigationEventDispatcherOwner for the current composition. It first reads the
 * composition local under navigationEventDispatcherKey. If that is null, it walks from the
 * composition's host View up through its parents and returns the first owner found in a view tag.
 * It returns null when the walk runs out of parents. Each branch is wrapped in its own replace
 * group with a distinct key, so the composer can tell the two paths apart across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.zadashboards.R;

public abstract class NavigationEventDispatcherLocator {
    public static final LocalValueKey navigationEventDispatcherKey = new LocalValueKey(new DefaultValueFactory(14));

    public static NavigationEventDispatcherOwner findNavigationEventDispatcher(Composer composer) {
        Composer composerImpl = composer;
        NavigationEventDispatcherOwner navigationEventDispatcherOwner = (NavigationEventDispatcherOwner) composerImpl.consume(navigationEventDispatcherKey);
        if (navigationEventDispatcherOwner == null) {
            composerImpl.startReplaceGroup(950836184);
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView);
            // LocalView must supply a non-null View; a null one throws here.
            view.getClass();
            NavigationEventDispatcherOwner navigationEventDispatcherOwner2;
            // walk up the view tree until an owner is tagged on a view
            while (true) {
                navigationEventDispatcherOwner2 = null;
                if (view == null) {
                    break;
                }
                // Only a tag that is a NavigationEventDispatcherOwner counts; any other tag value
                // is ignored and the walk moves up.
                Object tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                if (tag instanceof NavigationEventDispatcherOwner) {
                    navigationEventDispatcherOwner2 = (NavigationEventDispatcherOwner) tag;
                } else {
                    navigationEventDispatcherOwner2 = null;
                }
                if (navigationEventDispatcherOwner2 != null) {
                    break;
                }
                // A parent that is not a View ends the walk, and the method then returns null.
                ViewParent parent = ViewTreeHelper.getParentOrDisjointParent(view);
                if (parent instanceof View) {
                    view = (View) parent;
                    continue;
                }
                view = null;
            }
            composerImpl.endReplaceGroup();
            return navigationEventDispatcherOwner2;
        }
        composerImpl.startReplaceGroup(950834231);
        composerImpl.endReplaceGroup();
        return navigationEventDispatcherOwner;
    }
}
