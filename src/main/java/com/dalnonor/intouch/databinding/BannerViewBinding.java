/*
 * Binds a banner item layout: a ShapeableImageView and a title TextView under a ConstraintLayout
 * root. bind checks ivBanner first and tvTitle second, and throws a NullPointerException naming
 * whichever is missing first. Both inflate methods route through bind.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.intouch.R;

public final class BannerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivBanner;
    @NonNull
    public final TextView tvTitle;

    private BannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivBanner, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BannerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BannerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the banner root that bind casts to
        // ConstraintLayout; it is added to the parent afterwards only if asked.
        View view = layoutInflater.inflate(R.layout.banner_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BannerViewBinding bind(@NonNull View rootView) {

        // If both views are missing, only ivBanner is reported, since checking stops at the first
        // failure.
        int i = R.id.ivBanner;
        ShapeableImageView ivBanner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivBanner != null) {
            i = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvTitle != null) {
                // The root cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return new BannerViewBinding((ConstraintLayout) rootView, ivBanner, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
