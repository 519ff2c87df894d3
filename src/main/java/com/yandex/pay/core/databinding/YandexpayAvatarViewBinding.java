/*
 * Binds the avatar view layout, which holds an image, a name label and a shimmer container. Unlike
 * a layout with its own root, inflate attaches the layout to the given parent and then binds that
 * parent, so getRoot returns the caller's ViewGroup. bind checks the three children in order and
 * throws naming the first one that is absent.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.R;

public final class YandexpayAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView yandexpayAvatarImage;

  @NonNull
  public final TextView yandexpayAvatarName;

  @NonNull
  public final ShimmerFrameLayout yandexpayShimmer;

  private YandexpayAvatarViewBinding(@NonNull View rootView,
      @NonNull ImageView yandexpayAvatarImage, @NonNull TextView yandexpayAvatarName,
      @NonNull ShimmerFrameLayout yandexpayShimmer) {
    this.rootView = rootView;
    this.yandexpayAvatarImage = yandexpayAvatarImage;
    this.yandexpayAvatarName = yandexpayAvatarName;
    this.yandexpayShimmer = yandexpayShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it becomes the binding's
    // root. A null parent fails here with the message parent rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayAvatarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.yandexpay_avatar_image;
      // Lookups run image, name, shimmer. If both the image and the name were missing, the
      // exception names only the image.
      ImageView yandexpayAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayAvatarImage == null) {
        break missingId;
      }

      id = R.id.yandexpay_avatar_name;
      TextView yandexpayAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayAvatarName == null) {
        break missingId;
      }

      id = R.id.yandexpay_shimmer;
      ShimmerFrameLayout yandexpayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayShimmer == null) {
        break missingId;
      }

      return new YandexpayAvatarViewBinding(rootView, yandexpayAvatarImage, yandexpayAvatarName,
          yandexpayShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
