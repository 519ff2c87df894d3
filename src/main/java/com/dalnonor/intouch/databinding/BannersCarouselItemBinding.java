/*
 * Wraps the banner carousel item layout so callers reach its image container, banner image and
 * hide icon through typed fields. Both inflate overloads end in bind, which resolves each required
 * child once and either returns an instance with every field set or throws, so no field is left
 * null.
 */
package com.dalnonor.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.intouch.R;

public final class BannersCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivHide;

  private BannersCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull FrameLayout flImage,
      @NonNull ShapeableImageView ivBanner, @NonNull AppCompatImageView ivHide) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.flImage = flImage;
    this.ivBanner = ivBanner;
    this.ivHide = ivHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannersCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done explicitly below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.banners_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersCarouselItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clBanner is the root itself. findChildViewById searches only beneath the root, so this
      // view is taken by casting instead. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout clBanner = (ConstraintLayout) rootView;

      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivHide;
      AppCompatImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      return new BannersCarouselItemBinding((ConstraintLayout) rootView, clBanner, flImage,
          ivBanner, ivHide);
    }
    // id still holds the lookup that failed. With flImage found but ivBanner absent, for example,
    // the message names the ivBanner resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
