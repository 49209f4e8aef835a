/*
 * Binds common_compose_layout, a layout whose root is a single ComposeView with no child lookups.
 * The root is also exposed as commonCompose, so both fields refer to the same view.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;

public final class CommonComposeLayoutBinding implements RootProvider {
    @NonNull
    private final ComposeView rootView;

    @NonNull
    public final ComposeView commonCompose;

    private CommonComposeLayoutBinding(@NonNull ComposeView rootView,
            @NonNull ComposeView commonCompose) {
        this.rootView = rootView;
        this.commonCompose = commonCompose;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters here. The view is attached afterwards, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.common_compose_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonComposeLayoutBinding bind(@NonNull View rootView) {
        // Without child ids to check, the only failure path is a null root. It reports the literal
        // text rootView and returns null.
        if (rootView == null) {
            CoroutineUtil.reportError("rootView");
            return null;
        }
        // The root is cast rather than searched; a non-ComposeView root throws ClassCastException.
        ComposeView commonCompose = (ComposeView) rootView;

        return new CommonComposeLayoutBinding((ComposeView) rootView, commonCompose);
    }
}
