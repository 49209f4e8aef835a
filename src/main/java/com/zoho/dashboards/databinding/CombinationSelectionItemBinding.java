/*
 * Binds the combination_selection_item layout. Its ConstraintLayout root is also exposed as
 * combinationSelectionItem, and the root must hold a combinationSelectorImage ImageView. Either
 * inflate overload creates the view and passes it to bind, or bind receives an already inflated
 * view. bind looks up the image and builds the binding.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class CombinationSelectionItemBinding implements RootProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout combinationSelectionItem;

    @NonNull
    public final ImageView combinationSelectorImage;

    private CombinationSelectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout combinationSelectionItem,
            @NonNull ImageView combinationSelectorImage) {
        this.rootView = rootView;
        this.combinationSelectionItem = combinationSelectionItem;
        this.combinationSelectorImage = combinationSelectorImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CombinationSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CombinationSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is left to the branch below so
        // the view is never added twice.
        View root = inflater.inflate(R.layout.combination_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CombinationSelectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // combinationSelectionItem is the same object as the root, so it needs no lookup. The
            // cast throws ClassCastException if the root is another view type.
            ConstraintLayout combinationSelectionItem = (ConstraintLayout) rootView;

            id = R.id.combinationSelectorImage;
            // The search covers the root's descendants, so an image with this id must sit below
            // the root rather than be the root.
            ImageView combinationSelectorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (combinationSelectorImage == null) {
                break missingId;
            }

            return new CombinationSelectionItemBinding((ConstraintLayout) rootView,
                    combinationSelectionItem, combinationSelectorImage);
        }
        // Reached only when the image lookup fails. It reports the image id's resource name, then
        // returns null.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
