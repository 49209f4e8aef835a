/*
 * Binds custom_snack_bar, whose root is a CustomSnackBarView. It has no child fields, so the
 * binding only gives typed access to that root.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.dashboards.R;
import com.zoho.dashboards.common.CustomSnackBarView;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;

public final class CustomSnackBarBinding implements RootProvider {
    @NonNull
    private final CustomSnackBarView rootView;

    private CustomSnackBarBinding(@NonNull CustomSnackBarView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CustomSnackBarView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and the branch below attaches the view when
        // requested.
        View root = inflater.inflate(R.layout.custom_snack_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSnackBarBinding bind(@NonNull View rootView) {
        // A null root is the only rejected input. It reports the literal text rootView and returns
        // null.
        if (rootView == null) {
            CoroutineUtil.reportError("rootView");
            return null;
        }
        // The root is cast directly; a root of any other class throws ClassCastException.
        return new CustomSnackBarBinding((CustomSnackBarView) rootView);
    }
}
