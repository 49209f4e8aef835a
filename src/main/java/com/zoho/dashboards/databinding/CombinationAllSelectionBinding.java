/*
 * Binds the combination_all_selection layout. Its ConstraintLayout root is also exposed as
 * combinationSelectionALLItem, and it must contain a TextView with id allSelectionButton. The
 * inflate overloads create the view and pass it to bind, which makes the one child lookup and
 * builds the binding from the root and that child.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class CombinationAllSelectionBinding implements RootProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allSelectionButton;

    @NonNull
    public final ConstraintLayout combinationSelectionALLItem;

    private CombinationAllSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView allSelectionButton,
            @NonNull ConstraintLayout combinationSelectionALLItem) {
        this.rootView = rootView;
        this.allSelectionButton = allSelectionButton;
        this.combinationSelectionALLItem = combinationSelectionALLItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CombinationAllSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CombinationAllSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachment off here, the parent only supplies layout parameters, and it is attached
        // only through the addView call below. The one-argument overload passes null, so no parent
        // is involved at all.
        View root = inflater.inflate(R.layout.combination_all_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CombinationAllSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Only one child id is checked. If it is absent, the break skips construction, and the
        // report below names allSelectionButton.
        missingId: {
            id = R.id.allSelectionButton;
            TextView allSelectionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (allSelectionButton == null) {
                break missingId;
            }

            // The item is the root itself, so no search is needed; a root of any other type throws
            // ClassCastException.
            ConstraintLayout combinationSelectionALLItem = (ConstraintLayout) rootView;

            return new CombinationAllSelectionBinding((ConstraintLayout) rootView,
                    allSelectionButton, combinationSelectionALLItem);
        }
        // Runs only after a break. It reports the resource name of the id last assigned, then
        // returns null instead of a binding.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
