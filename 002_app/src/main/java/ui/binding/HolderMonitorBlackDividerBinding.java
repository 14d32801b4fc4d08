/*
 * Wraps the holder_monitor_black_divider layout, which consists of a single root view with no
 * children to look up; bind only checks the root for null and stores it unchanged.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.R;

/**
 * A view binding for HolderMonitorBlackDivider layout file.
 * Provides direct and null-safe access to its views.
 */
public final class HolderMonitorBlackDividerBinding implements ViewBinding {

    /**
     * Root view element
     */
    @NonNull
    public final View rootView;

    /**
     * Accepts any View type, so unlike the other single-view bindings no cast is involved.
     */
    public HolderMonitorBlackDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderMonitorBlackDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderMonitorBlackDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot false makes inflate return the divider view itself; attaching to parent, if
        // requested, is a separate addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.holder_monitor_black_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderMonitorBlackDividerBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No type check or lookup happens, so any non-null view is accepted as the divider root.
        return new HolderMonitorBlackDividerBinding(rootView);
    }
}
