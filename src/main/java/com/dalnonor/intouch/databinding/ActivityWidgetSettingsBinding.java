/*
 * Binds the widget settings activity layout to typed fields, exposing its root FrameLayout and the
 * user list RecyclerView. Callers either use one of the two inflate methods, which both end in
 * bind, or call bind on a view they already have. bind checks that the list exists and throws
 * otherwise.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnonor.intouch.R;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvUsers;

    private ActivityWidgetSettingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvUsers) {
        this.rootView = rootView;
        this.rvUsers = rvUsers;
    }


    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is what bind needs. The view is added to the parent afterwards only
        // when asked.
        View view = inflater.inflate(R.layout.activity_widget_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {

        int id = R.id.rvUsers;
        RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
        if (rvUsers == null) {
            // The message carries the missing view's resource name, so a layout change that drops
            // or renames rvUsers fails here at bind time rather than later on use.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new ActivityWidgetSettingsBinding((FrameLayout) rootView, rvUsers);
    }
}
